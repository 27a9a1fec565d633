/*
 * Draws a row of five stars for a score in which each star covers two points, and lets the user
 * set the score by touching or dragging across the row. During a touch, onTouchEvent passes the x
 * coordinate to updateScore, which maps it to a score through scoreAtX, stores it and redraws.
 * onDraw paints every star empty, then clips a filled copy to the fraction from starFillFraction.
 * score drives drawing, while lastScore remembers what was last reported to the listener. setScore
 * changes the score without notifying anyone.
 */
package com.fennovo.video.player;

import android.DefaultStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public class VodRatingStarsView extends View {

    public interface RatingListener {
        void onRatingChanged(float score, boolean fromUser);
    }

    public Drawable emptyStar;
    public Drawable filledStar;
    public RatingListener listener;
    /**
     * Star edge length in pixels, computed once in initStars from a dp size and the screen
     * density.
     */
    public int starSize;
    public int starSpacing;
    public float score;
    /**
     * True between an ACTION_DOWN and the matching UP or CANCEL; MOVE events change the score only
     * while it is set.
     */
    public boolean touching;
    /**
     * The value last passed to the listener, which updateScore compares against to skip repeated
     * reports. Each constructor seeds it before calling initStars.
     */
    public float lastScore;

    public VodRatingStarsView(Context context) {
        super(context);
        lastScore = ConstEncrypt.c(155582735, 1130345426);
        initStars(context);
    }

    public VodRatingStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastScore = ConstEncrypt.c(-1686499146, -781999509);
        initStars(context);
    }

    public VodRatingStarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lastScore = ConstEncrypt.c(-169406255, -1073831412);
        initStars(context);
    }

    public final void initStars(Context context) {
        // Sizes are dp values multiplied by density and rounded to whole pixels; the spacing is
        // 2dp, for example 4px at density 2.
        float density = context.getResources().getDisplayMetrics().density;
        starSize = Math.round(ConstEncrypt.c(208372952, -1205717499) * density);
        starSpacing = Math.round(2.0f * density);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_task_star);
        if (JniBridge.jo(drawable, 39214964, -1718596177, 1851760646) != null
                && JniBridge.jo(drawable.getConstantState(), 430598515, 306408267, -26169115) != null) {
            // Two separate mutated copies from the constant state are needed so that tinting one
            // does not tint the other, since drawables loaded from the same resource share state
            // until mutated.
            emptyStar = DrawableCompat.wrap(drawable.getConstantState().newDrawable().mutate()).mutate();
            filledStar = DrawableCompat.wrap(drawable.getConstantState().newDrawable().mutate()).mutate();
            DrawableCompat.setTint(emptyStar, ConstEncrypt.a(601417481, -1329474220));
            DrawableCompat.setTint(filledStar, ConstEncrypt.a(-639200125, -745569948));
        }
        setClickable(true);
        setFocusable(true);
        setContentDescription(StringEncrypt.r(new int[]{25430, 63236, 50608, 19317}, 574289600));
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    public float getScore() {
        // A non-zero native state is handed to its handler and the call is skipped.
        int state = JniBridge.x1(2006301881);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return 0.0f;
        }
        return score;
    }

    public void setScore(float score) {
        int state = JniBridge.x1(-959607925);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        // The value is rounded before the comparison, and an unchanged score skips the redraw. No
        // listener is called here.
        float newScore = roundScore(score);
        if (JniBridge.ji(Float.compare(newScore, this.score), 1801207220, -853898084, 1407124469) == 0) {
            return;
        }
        this.score = newScore;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size is built from the padding, five star widths plus four gaps across, and
        // one star height down; resolveSize then fits each dimension to the parent's measure spec.
        int desiredWidth = JniBridge.f(getPaddingStart() + getPaddingEnd(), starSize * 5) + starSpacing * 4;
        int desiredHeight = JniBridge.f(getPaddingTop(), getPaddingBottom()) + starSize;
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If initStars did not create both drawables, nothing further is drawn.
        if (JniBridge.jo(emptyStar, 38286378, -315058333, 451482004) == null
                || JniBridge.jo(filledStar, -231935919, -1206597535, -1079932179) == null) {
            return;
        }
        int top = getPaddingTop();
        int startPadding = getPaddingStart();
        for (int i = 0; !JniBridge.jge(i, 5, -1651427138, 124436193, 1868706946); i++) {
            int left = JniBridge.f(startPadding, (starSize + starSpacing) * i);
            emptyStar.setBounds(left, top, left + starSize, starSize + top);
            emptyStar.draw(canvas);
            // Each star is drawn empty first, and a positive fraction then paints the filled star
            // over it, clipped to the left part of its width.
            float fillFraction = starFillFraction(i);
            if (fillFraction <= 0.0f) {
                continue;
            }
            // save and restore limit the clip to this star, so the next iteration starts
            // unclipped. For example, with starSize 40 and a fraction of 0.5, the fill stops at
            // left + 20.
            canvas.save();
            float clipRight = left + (starSize * fillFraction);
            canvas.clipRect(left, top, clipRight, top + starSize);
            filledStar.setBounds(left, top, left + starSize, JniBridge.f(top, starSize));
            filledStar.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (JniBridge.ji(isEnabled() ? 1 : 0, 259745007, -1701443489, 1618271853) == 0) {
            // A disabled view leaves the event to the default handling.
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (JniBridge.ji(action, -1001618501, 839995692, 63201354) == MotionEvent.ACTION_DOWN) {
            // Asks the parent not to intercept, so a scrolling parent does not take over the drag;
            // the request is released on UP or CANCEL.
            touching = true;
            ViewParent parent = getParent();
            if (JniBridge.jo(parent, 1429523620, 563603611, -2126866718) != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            // DOWN and MOVE update the score without notify. Only UP passes notify as true, and
            // CANCEL ends the gesture without a final update.
            updateScore(event.getX(), false);
            return true;
        }
        // Events outside a gesture that this view started go to the default handler.
        if (JniBridge.ji(touching ? 1 : 0, -458006227, -1297388975, -1551779423) == 0) {
            return super.onTouchEvent(event);
        }
        if (JniBridge.jeq(action, MotionEvent.ACTION_MOVE, 800316445, -983572288, 527797760)) {
            updateScore(event.getX(), false);
            return true;
        }
        if (JniBridge.jeq(action, MotionEvent.ACTION_UP, 752149235, -1320640706, 1745211152)
                || JniBridge.jeq(action, MotionEvent.ACTION_CANCEL, -588453199, -1047917397, -385919801)) {
            touching = false;
            ViewParent parent = getParent();
            if (JniBridge.jo(parent, 1509182157, -519834050, 1299058222) != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
            if (JniBridge.jeq(action, MotionEvent.ACTION_UP, -871596462, -1648893801, -1541264360)) {
                updateScore(event.getX(), true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final float starFillFraction(int index) {
        int state = JniBridge.x2(866576409);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return 0.0f;
        }
        // Star i spans the scores 2i to 2i+2. For example, a score of 5 gives star 2 a fill value
        // of 1, so it is half filled, and gives star 3 a value of -1, so it is empty.
        float fillValue = score - index * 2.0f;
        if (fillValue <= 0.0f) {
            return 0.0f;
        }
        if (fillValue >= 2.0f) {
            return 1.0f;
        }
        return fillValue / 2.0f;
    }

    public final float scoreAtX(float x) {
        // x is made relative to the start padding; a touch at or left of that edge returns a fixed
        // value.
        float relativeX = x - getPaddingStart();
        if (relativeX <= 0.0f) {
            return ConstEncrypt.c(773586716, -431062772);
        }
        // Each star takes starSize pixels followed by a gap of starSpacing. A touch in the gap
        // before star i gives the score of the stars to its left, 2i, rounded.
        int step = starSize + starSpacing;
        for (int i = 0; !JniBridge.jge(i, 5, 1535287148, 1450494400, -126884751); i++) {
            float left = JniBridge.h(i, step);
            float right = starSize + left;
            if (relativeX < left) {
                return roundScore(i * 2.0f);
            }
            if (relativeX <= right) {
                // The position inside star i becomes a step count by scaling its fraction of the
                // star width. That count is clamped, multiplied by a step value, added to 2i and
                // rounded.
                int halfStep = Math.round((relativeX - left) / starSize * ConstEncrypt.c(1507900418, -304541985));
                // Touching inside the first star never yields less than one step.
                if (!JniBridge.jge(halfStep, 1, 759775648, -737679816, 215422277)
                        && JniBridge.ji(i, 157262514, 2097721692, -2117164749) == 0) {
                    halfStep = 1;
                }
                if (!JniBridge.jle(halfStep, ConstEncrypt.a(1430760098, -1596057493), -479161862, 1544319309,
                        1256542826)) {
                    halfStep = ConstEncrypt.a(-101865167, 208935928);
                }
                return roundScore(i * 2.0f + halfStep * ConstEncrypt.c(-882295861, 54281691));
            }
        }
        // A touch past the last star returns a fixed value.
        return ConstEncrypt.c(-1193865541, 208583782);
    }

    public final void updateScore(float x, boolean notify) {
        int state = JniBridge.x1(798098343);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        // Redraws only when the newly mapped score differs from the current one.
        float newScore = scoreAtX(x);
        boolean changed = JniBridge.ji(Float.compare(newScore, score), -1554655502, -988431884, -1814438437) != 0;
        if (JniBridge.ji(changed ? 1 : 0, -1829547240, -455863964, -2084638559) != 0) {
            score = newScore;
            invalidate();
        }
        // The listener is skipped when none is set. For non-final updates it is also skipped when
        // the score did not change or equals the value last reported. A final UP with a listener
        // set always reports, even when nothing changed.
        if (JniBridge.jo(listener, -1764225659, -387986823, -1952549599) == null
                || JniBridge.ji(notify ? 1 : 0, -238011911, -330363795, -402225335) == 0
                        && JniBridge.ji(changed ? 1 : 0, 443141287, -185194671, 453400875) == 0
                || JniBridge.ji(notify ? 1 : 0, -184568362, 2078539627, 2055600224) == 0
                        && JniBridge.ji(Float.compare(newScore, lastScore), 1209828413, 1171193588, -129251308) == 0) {
            return;
        }
        // Records the reported value for the next comparison before the callback runs.
        lastScore = newScore;
        listener.onRatingChanged(newScore, notify);
    }

    public static float roundScore(double value) {
        // Zero and negative input return 0 before any rounding is done.
        if (value <= 0.0d) {
            return 0.0f;
        }
        // Divides by a step, rounds, scales back and rounds again, then clamps the result to a
        // lower and an upper bound. The method is static, and both setScore and scoreAtX pass
        // their values through it.
        float rounded = Math.round(Math.round(value / ConstEncrypt.d(3149465615298599013L, 8328184953577122488L))
                * ConstEncrypt.c(1718755991, -1373152121) * ConstEncrypt.c(832351153, -2061166228))
                / ConstEncrypt.c(-1449194021, 489078534);
        // A positive result below the lower bound is raised to that bound.
        if (rounded < ConstEncrypt.c(-1048981400, 153923192)) {
            rounded = ConstEncrypt.c(-862445927, 80568457);
        }
        if (rounded > ConstEncrypt.c(-768192633, 1720712538)) {
            return ConstEncrypt.c(2082703895, -929417014);
        }
        return rounded;
    }
}
