package dalroRel;

/**
 * An image of the own profile's photo strip.
 */
public class SliderProductImages {
}
