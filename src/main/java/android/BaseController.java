package android;

/**
 * An empty abstract base with no members; subclasses inherit only the type.
 */
abstract public class BaseController {
    
}
