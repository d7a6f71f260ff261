package valreVik;

/**
 * The GA reply's encoding: each character XORed with the key, the key repeated as needed. The
 * caller has already Base64-decoded the input.
 */
public class StringXORer {

    public static String decode(String input, String key) {
        StringBuilder output = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            output.append((char) (input.charAt(i) ^ key.charAt(i % key.length())));
        }
        return output.toString();
    }
}
