package android;

/**
 * 实根求解工具：
 * 三次方程 a·x^3 + b·x^2 + c·x + d = 0 使用 Cardano 解法；
 * 四次方程 x^4 + a·x^2 + b·x + c = 0 借助三次预解式的三角解法。
 */
public abstract class CubicRootSolver {

    /**
     * 返回四次方程 x^4 + a·x^2 + b·x + c = 0 的一个实根。
     * 委托给三角解法实现。
     *
     * @param a 二次项系数
     * @param b 一次项系数
     * @param c 常数项
     * @return 方程的一个实根
     */
    public static final double cubicRealRoot(double a, double b, double c) {
        // Despite the name, this solves the quartic x^4 + a·x^2 + b·x + c = 0, not a cubic.
        return trigonometricRoot(a, b, c);
    }

    /**
     * 使用Cardano解法返回三次方程的实根。
     *
     * @param a 三次方程的a系数
     * @param b 三次方程的b系数
     * @param c 三次方程的c系数
     * @param d 三次方程的d系数
     * @return 方程的实根
     */
    public static final double cardanoRoot(double a, double b, double c, double d) {
        double a2 = a * a;
        // p and q are the depressed-cubic coefficients from the substitution x = t - b/(3a). An a
        // of 0 divides by zero.
        double p = (c * 3.0 / a - b * b / a2) / 3.0;
        double q = (b * 2.0 * b * b / (a2 * a) - 9.0 * b * c / a2 + d * 27.0 / a) / 27.0;
        // When q²/4 + p³/27 is negative (three real roots), sqrt returns NaN and so does the
        // result.
        double sqrt = Math.sqrt(q * q / 4.0 + p * p * p / 27.0);
        double halfNegQ = -q / 2.0;
        return Math.cbrt(halfNegQ + sqrt) + Math.cbrt(halfNegQ - sqrt) - b / (a * 3.0);
    }

    /**
     * 先用三角解法求三次预解式的根，再由此返回四次方程
     * x^4 + a·x^2 + b·x + c = 0 的一个实根。
     *
     * @param a 二次项系数
     * @param b 一次项系数
     * @param c 常数项
     * @return 方程的一个实根
     */
    public static final double trigonometricRoot(double a, double b, double c) {
        double resolventB = -a / 2.0;
        double resolventC = -c;
        double p = (resolventC * 3.0 - resolventB * resolventB) / 3.0;
        double negP = -p;
        // acos needs its argument in [-1, 1] and p below 0. Otherwise theta is NaN.
        double theta = Math.acos(-((resolventB * 2.0 * resolventB * resolventB - 9.0 * resolventB * resolventC
                + (c * a / 2.0 - b * b / 8.0) * 27.0) / 27.0) / (Math.sqrt(negP * p * p / 27.0) * 2.0));
        // Using cos(theta/3) gives the largest root of the resolvent cubic.
        double y = Math.sqrt(negP / 3.0) * 2.0 * Math.cos(theta / 3.0) - resolventB / 3.0;
        double sqrt = Math.sqrt(y * 2.0 - a);
        // Takes the minus branch of the quadratic factor. A negative discriminant yields NaN.
        return (sqrt - Math.sqrt(sqrt * sqrt - (y + b / (sqrt * 2.0)) * 4.0)) / 2.0;
    }

    /**
     * 返回三次方程的实根。
     * 委托给Cardano解法实现。
     *
     * @param a 三次方程的a系数
     * @param b 三次方程的b系数
     * @param c 三次方程的c系数
     * @param d 三次方程的d系数
     * @return 方程的实根
     */
    public static final double solveCubic(double a, double b, double c, double d) {
        return cardanoRoot(a, b, c, d);
    }
}
