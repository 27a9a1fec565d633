package android;

public class BrandUtils {
}
