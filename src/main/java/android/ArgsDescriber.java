package android;

public abstract class ArgsDescriber {

    public static String describe(Object[] args, Class<?> type, String argNames) {
        // An empty string means no names. args needs at least as many entries as names. Args {3,
        // 4} with "x;y" give "Point[x=3, y=4]".
        String[] names = argNames.length() == 0 ? new String[0] : argNames.split(";");
        StringBuilder sb = new StringBuilder(type.getSimpleName());
        sb.append("[");
        for (int i = 0; i < names.length; i++) {
            sb.append(names[i]);
            sb.append("=");
            sb.append(args[i]);
            if (i != names.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
