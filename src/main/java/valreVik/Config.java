package valreVik;

public class Config {

    /**
     * True while the liked list is on screen.
     */
    public static boolean isLikedActive = false;
}
