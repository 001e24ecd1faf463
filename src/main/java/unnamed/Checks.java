package unnamed;

/**
 * Argument checks used by the media classes.
 */
public final class Checks {

    public static <T> T checkNotNull(T reference) {
        // Fails where the bad argument enters, and returns it so the check can sit inline.
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
