package unnamed;

/**
 * One station of the list, as RadioListLoader reads it from JSON.
 */
public class RadioStation {
    public String name;
    /**
     * The link identifies a station: selection and favorites compare it. Any field may be null
     * after loading saved favorites.
     */
    public String link;
    public String bitrate;
    public String image;
    public String location;
    public String category;
}
