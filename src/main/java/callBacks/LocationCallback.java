package callBacks;

public interface LocationCallback {
    /**
     * Receives the device's position once it is known.
     */
    void getLocation(double latitude, double longitude);
}
