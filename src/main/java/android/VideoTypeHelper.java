/*
 * Provides static lookups over integer type ids: a support check behind a guard state, a
 * many-to-one remapping, and a label per id. The methods share no state and can be called in any
 * order.
 */
package android;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public abstract class VideoTypeHelper {
    /**
     * Returns false without checking typeId when the guard state is non-zero; otherwise it accepts
     * 2 and one other constant id.
     */
    public static boolean isSupportedType(int typeId) {
        int ws = JniBridge.x1(616343010);
        switch (ws) {
            case 0:
                break;
            case 1:
                GuardStateOne.handle();
                return false;
            case 2:
                GuardStateTwo.handle();
                return false;
            case 3:
                GuardStateThree.handle();
                return false;
            default:
                GuardStateOther.handle();
                return false;
        }
        return JniBridge.jeq(typeId, 2, -577201888, 1359326819, 2030339486) || JniBridge.jeq(typeId, ConstEncrypt.a(-1615912176, 1781961162), 911451159,  1985336911, -1247821691);
    }

    /**
     * Groups ids: 1 and 2 become 5; 4, 5 and 8 become 2; 9 becomes a fixed constant. Any other id,
     * for example 3 or -1, is returned unchanged.
     */
    public static int mapType(int typeId) {
        switch (typeId) {
            case 1:
            case 2:
                return 5;
            case 4:
            case 5:
            case 8:
                return 2;
            case 9:
                return ConstEncrypt.a(-374872487, 473846915);
            default:
                return typeId;
        }
    }

    /**
     * Ids 0 through 9 each have their own label; any other id, including negatives, gets one
     * shared default label.
     */
    public static String getTypeLabel(int typeId) {
        switch (typeId) {
            case 0:
                return StringEncrypt.r(new int[]{17760, 59768}, -253391103);
            case 1:
                return StringEncrypt.r(new int[]{41201, 15705, 59334}, -253391103);
            case 2:
                return StringEncrypt.r(new int[]{38323, 60833, 59334}, -253391103);
            case 3:
                return StringEncrypt.r(new int[]{34378, 14672, 52219}, -253391103);
            case 4:
                return StringEncrypt.r(new int[]{38323, 60833, 61658, 29641}, -253391103);
            case 5:
                return StringEncrypt.r(new int[]{34378, 1118, 63927}, -253391103);
            case 6:
                return StringEncrypt.r(new int[]{34378, 12540, 16271}, -253391103);
            case 7:
                return StringEncrypt.r(new int[]{33468, 5850, 59334}, -253391103);
            case 8:
                return StringEncrypt.r(new int[]{48703, 11306, 54993, 42973}, -253391103);
            case 9:
                return StringEncrypt.r(new int[]{41201, 15705, 61679, 35562}, -253391103);
            default:
                return StringEncrypt.r(new int[]{48274, 5433}, -253391103);
        }
    }
}
