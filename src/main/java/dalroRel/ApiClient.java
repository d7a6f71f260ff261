package dalroRel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The backend's address. SERVER is the one setting for it: the system property "server.url",
 * this machine when unset. Every route, upload, share link and the chat socket derive from it.
 */
public class ApiClient {

    public static final String SERVER = System.getProperty("server.url", "http://127.0.0.1:8080/");
    public static final String BASE_URL = SERVER + "dev_sixx/API/V1/";

    private static Retrofit retrofit;

    /**
     * Scalars first, so a String body goes out as the raw JSON text; Gson reads the replies.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
