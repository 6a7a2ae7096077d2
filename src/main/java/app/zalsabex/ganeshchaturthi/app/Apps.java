/*
 * Keeps three static arrays that describe a list of apps: icon image URLs, display names and Play
 * Store links. All three have 61 entries and are matched by index, so entry i of each array
 * describes the same app. Grid_Adapter reads appname1 directly by grid position for its labels and
 * takes an icon-URL array through its constructor. The arrays are public and not final, so any
 * code can replace or change them at runtime. Nothing checks that their lengths stay equal.
 */
package app.zalsabex.ganeshchaturthi.app;

/**
 * Has only static fields, so one copy of this data is shared by every caller in the process.
 */
public class Apps {
    /**
     * The icon file names run from logo1 to logo61, so index i points at logo(i+1): applogo1[0]
     * ends in logo1.png and applogo1[60] in logo61.png. To add an app, append an entry here and at
     * the same index in appname1 and appurl1. Inserting or removing in only one array would shift
     * every later icon onto the wrong name and link.
     */
    public static String[] applogo1 = {
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo1.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo2.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo3.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo4.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo5.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo6.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo7.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo8.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo9.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo10.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo11.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo12.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo13.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo14.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo15.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo16.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo17.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo18.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo19.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo20.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo21.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo22.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo23.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo24.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo25.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo26.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo27.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo28.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo29.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo30.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo31.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo32.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo33.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo34.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo35.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo36.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo37.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo38.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo39.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo40.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo41.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo42.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo43.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo44.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo45.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo46.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo47.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo48.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo49.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo50.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo51.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo52.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo53.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo54.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo55.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo56.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo57.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo58.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo59.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo60.png",
            "http://www.icons.example/wp-content/uploads/App_Icon/Publisher/logo61.png"

    };


    /**
     * Grid_Adapter reads these labels as Apps.appname1[position]. With indexes 0 to 60, a grid
     * with more positions throws inside its try block, and the extra cells show no label. Names
     * are not unique keys: indexes 17 and 52 hold the same name, and so do 10 and 29. Each of
     * these pairs also shares one link in appurl1, so such an app appears twice when every index
     * is shown. In the second half the commas lead each line instead of trailing it, but the
     * result is still one flat array.
     */
    public static String[] appname1 = new String[]{
            "Photo on cake 2017",
            "Birthday Photo Frame 2017",
            "Birthday Photo Frames",
            "Anniversary photo frames 2017",
            "Photo On Birthday Cake",
            "Duplicate Contacts Merger",
            "Birthday Cake Photo Frames",
            "Good Morning Photo Frames",
            "Photo On Cake",
            "Miss you Photo Frames 2017",
            "Father's Day Cake Frames",
            "Love Photo Frame 2017",
            "Hand Spinner Photo Frames",
            "Health Maintenance",
            "Good Night Photo Frames",
            "Nature Photo Frames 2017",
            "Happy Mother's Day Frames",
            "Wooden Photo Frames",
            "Photo Slice Fashion",
            "Nature Filters & Stickers",
            "Typography Photo Frames",
            "Fire Photo Frames",
            "Love Photo Frames",
            "Happy Father's Day Cake Frames",
            "Fire Photo Frames 2017",
            "Valentine Photo Frames",
            "Photo Slice Editor",
            "3D HD Photo Frames",
            "Car Photo Frames",
            "Father's Day Cake Frames",
            "Environment Day Photo Frames",
            "Photo on T-shirt 2017",
            "World Environment Day Photos",
            "Summer Photo Frames 2017",
            "Joker Face"
            ,"3D Photo Collage Frames 2017"
            ,"Photo on T-shirt"
            ,"Currency Photo Frames"
            ,"Heart Photo Frames"
            ,"Hoarding photo frames"
            ,"Fidget Hand Spinner Toy"
            ,"Animal Faces-Face Morphing"
            ,"Bike Photo Frames"
            ,"Valentine Photo Frame 2017"
            ,"Teddy bear photo frames 2017"
            ,"Wedding photo frames 2017"
            ,"Animal Photo Frames 2017"
            ,"Romantic Heart Photo Frames"
            ,"Heart Photo Frames 2017"
            ,"Funny Photo Editor"
            ,"Emoji Funny Faces"
            ,"Funniest Photo Editor"
            ,"Wooden Photo Frames"
            ,"Mother's Day Cards & Wallpaper"
            ,"Animal Face"
            ,"3D Photo Frames"
            ,"Happy Father's Day Frames"
            ,"Holi Photo Frames 2017"
            ,"Holi Photo Frames"
            ,"Father's day Photo Frames"
            ,"Holi Filters And Stickers"

    };

    /**
     * These are Play Store detail-page links, each naming one package in its id query parameter.
     * Index i is the link for appname1[i] and applogo1[i]; for example, index 0 pairs the first
     * name with the first link. Any code that opens a link by grid position relies on this
     * pairing. Java allows the comma after the last entry and adds no element for it, so the
     * length stays at 61.
     */
    public static String[] appurl1 = new String[]{
            "https://play.google.com/store/apps/details?id=zalsabex.photooncake2017",
            "https://play.google.com/store/apps/details?id=zalsabex.birthdayphotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.birthdayphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.anniversaryphotoframes2017",
            "https://play.google.com/store/apps/details?id=app.zalsabex.photoonbirthdaycake",
            "https://play.google.com/store/apps/details?id=app.zalsabex.duplicatecontactsmerger",
            "https://play.google.com/store/apps/details?id=app.zalsabex.birthdaycakephotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.goodmorningphotoframes",
            "https://play.google.com/store/apps/details?id=app.zalsabex.photooncake",
            "https://play.google.com/store/apps/details?id=zalsabex.missyouphotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.fathersdaycakephotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.lovephotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.handspinnerphotoframes",
            "https://play.google.com/store/apps/details?id=app.zalsabex.healthmaintenance",
            "https://play.google.com/store/apps/details?id=zalsabex.goodnightphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.naturephotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.happymothersdayframes",
            "https://play.google.com/store/apps/details?id=zalsabex.woodenphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.photoslicefashion",
            "https://play.google.com/store/apps/details?id=zalsabex.naturefiltersandstickers",
            "https://play.google.com/store/apps/details?id=zalsabex.typographyphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.firephotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.lovephotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.happyfathersdaycakeframes",
            "https://play.google.com/store/apps/details?id=zalsabex.firephotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.valentinephotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.photosliceeditor",
            "https://play.google.com/store/apps/details?id=zalsabex.a3dhdphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.carphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.fathersdaycakephotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.worldenvironmentdayphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.photoont_shirt2017",
            "https://play.google.com/store/apps/details?id=zalsabex.worldenvironmentdaywallpapers",
            "https://play.google.com/store/apps/details?id=zalsabex.summerphotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.jokerface",
            "https://play.google.com/store/apps/details?id=app.zalsabex.a3dcollagephotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.photoont_shirt",
            "https://play.google.com/store/apps/details?id=zalsabex.currencyphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.heartphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.hoardingphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.fidgethandspinnertoy",
            "https://play.google.com/store/apps/details?id=zalsabex.animalfaces_facemorphing",
            "https://play.google.com/store/apps/details?id=zalsabex.bikephotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.valentinephotoframe2017",
            "https://play.google.com/store/apps/details?id=zalsabex.teddybearphotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.weddingphotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.animalphotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.romanticheartphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.heartphotoframes2017",
            "https://play.google.com/store/apps/details?id=app.zalsabex.funnyphotoeditor",
            "https://play.google.com/store/apps/details?id=zalsabex.emojifunnyfaces",
            "https://play.google.com/store/apps/details?id=app.zalsabex.funniestphotoeditor",
            "https://play.google.com/store/apps/details?id=zalsabex.woodenphotoframes",
            "https://play.google.com/store/apps/details?id=app.zalsabex.mothersdaycards",
            "https://play.google.com/store/apps/details?id=zalsabex.animalface",
            "https://play.google.com/store/apps/details?id=zalsabex.apps.a3dphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.happyfathersdayphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.holiphotoframes2017",
            "https://play.google.com/store/apps/details?id=zalsabex.holiphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.fathersdayphotoframes",
            "https://play.google.com/store/apps/details?id=zalsabex.holifiltersandstickers",


    };
}
