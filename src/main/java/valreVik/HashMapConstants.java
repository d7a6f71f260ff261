package valreVik;

import java.util.HashMap;

public class HashMapConstants {

    /**
     * The answers picked in OptionsActivity and DegreeOptionsActivity, keyed by question (degree,
     * survey_height, survey_body_type, ...), read back by the screen that opened the picker.
     */
    public static HashMap<String, String> AllOptionsHashMap = new HashMap<>();
}
