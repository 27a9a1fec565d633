/*
 * Draws a rounded-rectangle shape whose colours, glow rings and small marks depend on a clamped
 * level (state) and a variant flag, with an optional sweep and pulse driven by progress. The
 * constructor and setMode derive state and shapeType. draw insets the bounds, calls updateShaders
 * to rebuild the gradient shaders when state, size or position changed, and then paints its layers
 * in a fixed order through the draw* helpers. The helpers share bounds, the scratch innerBounds,
 * clipPath, shapePath and shaderMatrix, and several reuse strokePaint and markPaint, so each sets
 * width, style, colour and shader before it draws. Many methods start with a JniBridge check that
 * calls a handler and returns early when the result is non-zero.
 */
package android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public final class GradientProgressDrawable extends Drawable {

  /**
   * Pixels per dp, read once in the constructor; every size below is a dp value multiplied by it.
   */
  public final float density;
  /**
   * Read once in the constructor; drawIndicators uses it to blend the mark colour toward white.
   */
  public final boolean isNightMode;
  /**
   * Passed to jeq together with 1 in most methods to choose between two key pairs for sizes and
   * alphas.
   */
  public final int variant;

  /**
   * Level after LevelColors.clampLevel. Changing it through setMode also changes lastMode's
   * comparison in draw, so the shaders are rebuilt on the next frame.
   */
  public int state;
  /**
   * Derived from state by LevelColors.getType. It picks the gradient layout in updateShaders, the
   * fill style in drawProgressFill and when glows pulse.
   */
  public int shapeType;
  /**
   * Sweep position used by drawShimmer and drawProgressFill and as the sine input for phase. A
   * negative or NaN value makes draw set animate to 0.
   */
  public float progress = ConstEncrypt.c(660613736, 1836685493);

  /**
   * bgPaint and borderPaint get gradient shaders in updateShaders, and they are the only paints
   * that setAlpha and setColorFilter change.
   */
  public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * The drawable bounds inset by 2 dp on each side; set in draw before any helper runs, and every
   * helper positions its shapes from it.
   */
  public final RectF bounds = new RectF();
  /**
   * Scratch rectangle overwritten by drawGlow, drawShimmer and drawOuterGlow, so its value is only
   * valid inside the method that just set it.
   */
  public final RectF innerBounds = new RectF();
  /**
   * Rebuilt as the rounded outline of bounds by each helper that clips, so rectangular fills stay
   * inside the rounded corners.
   */
  public final Path clipPath = new Path();
  /**
   * Scratch path reset by drawStar and drawDiamond before each shape is built.
   */
  public final Path shapePath = new Path();
  /**
   * Translation reused to slide the edge and shimmer gradients, which are built in local
   * coordinates from 0 to gradientWidth.
   */
  public final Matrix shaderMatrix = new Matrix();

  /**
   * Null unless LevelColors.isSpecialType(state) holds at the last updateShaders; drawProgressFill
   * skips its sweep when it is null.
   */
  public LinearGradient edgeGradient;
  /**
   * Only built in one shapeType branch of updateShaders; drawShimmer checks it for null before
   * use.
   */
  public LinearGradient shimmerGradient;
  /**
   * Length of the sweep band in pixels, set only for special-type states; the sweep formulas move
   * the band from one gradientWidth before the left edge to one past the right.
   */
  public float gradientWidth;

  /**
   * With the four fields below, holds the state and bounds the current shaders were built for;
   * draw compares them each frame.
   */
  public int lastMode = -1;
  public int lastWidth;
  public int lastHeight;
  private int lastLeft;
  private int lastTop;

  /**
   * level is clamped before use, and shapeType is derived from the clamped value, so both stay
   * consistent from the first draw.
   */
  public GradientProgressDrawable(final Context ctx, final int variant, final int level) {
    this.density = ctx.getResources().getDisplayMetrics().density;
    this.isNightMode = ThemeManager.isSystemNightMode(ctx);
    this.variant = variant;
    this.state = LevelColors.clampLevel(level);
    this.shapeType = LevelColors.getType(this.state);

    // The stroke paints must be STROKE because drawGlow, drawShimmer and the other helpers only
    // set width and colour. Paints left alone keep the default FILL style.
    borderPaint.setStyle(Paint.Style.STROKE);
    glowPaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStyle(Paint.Style.STROKE);
    solidPaint.setStyle(Paint.Style.FILL);
  }

  /**
   * Draws a plus sign centred on (cx, cy) with arms halfSize long, using markPaint's current
   * colour, style and width. With cx 10, cy 20 and halfSize 3 the lines run from (7,20) to (13,20)
   * and from (10,17) to (10,23).
   */
  public final void drawCross(final Canvas canvas, final float cx, final float cy,
      final float halfSize) {
    canvas.drawLine(cx - halfSize, cy, cx + halfSize, cy, this.markPaint);
    canvas.drawLine(cx, cy - halfSize, cx, cy + halfSize, this.markPaint);
  }

  /**
   * Top colour alpha of the highlight gradient built in updateShaders. In the jeq branch the level
   * alpha is scaled by a factor and truncated by the int cast.
   */
  public final int getHighlightAlpha() {
    final int alpha = LevelColors.getHighlightAlpha(this.state);
    if (JniBridge.jeq(this.variant, 1, 1366754897, 1454170665, -230533467)) {
      return (int) (alpha * ConstEncrypt.c(1752915524, -1561452460));
    }
    return alpha;
  }

  /**
   * Space the glow needs outside the shape: a variant-chosen value plus
   * LevelColors.getGlowExtent(state), both in dp, times density. Returns 0 when the check at the
   * top is non-zero.
   */
  public float getOuterPadding() {
    // Native state check; a non-zero result is passed to the matching handler.
    final int check = JniBridge.x2(-1641926545);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return 0.0F;
    }
    final int key1;
    final int key2;
    if (JniBridge.jeq(this.variant, 1, 1392347591, 1332192304, -402415830)) {
      key1 = -1848655658;
      key2 = 627470859;
    } else {
      key1 = -455875432;
      key2 = 1371166277;
    }
    return (ConstEncrypt.c(key1, key2) + LevelColors.getGlowExtent(this.state)) * this.density;
  }

  /**
   * Paints all layers from back to front: outer glow rings, background fill, inner glow, progress
   * fill, top highlight, inset outline, border with shimmer, and marks. Later layers cover earlier
   * ones, so reordering the calls changes the look.
   */
  @Override
  public void draw(final Canvas canvas) {
    // Native state check; a non-zero result is passed to the matching handler.
    final int check = JniBridge.x2(-225377497);
    int animate = 1;
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return;
    }
    final Rect b = getBounds();
    // An empty or inverted drawable area draws nothing and leaves the shader cache untouched.
    if (b.width() <= 0 || b.height() <= 0) {
      return;
    }
    // Margin of 2 dp kept around the shape; drawGlow fills this margin with its rings. At density
    // 3 and bounds (0,0,100,40) the shape rect becomes (6,6,94,34).
    final float inset = this.density * 2.0F;
    // getMaxRadius does not read bounds, so it can run before they are set; its result is the
    // border stroke width.
    final float maxR = getMaxRadius();
    this.bounds.set(
        b.left + inset, b.top + inset,
        b.right - inset, b.bottom - inset);
    // A drawable smaller than twice the inset, such as 12 px high at density 3, leaves an empty
    // rect and stops here.
    if (this.bounds.width() <= 0 || this.bounds.height() <= 0) {
      return;
    }
    final int radiusKey1;
    final int radiusKey2;
    if (JniBridge.jeq(this.variant, 1, 703970051, -283867875, 863538371)) {
      radiusKey1 = 296656995;
      radiusKey2 = -1529408834;
    } else {
      radiusKey1 = -529733404;
      radiusKey2 = 1433754169;
    }
    // Corner radius in pixels for every rounded rect drawn this frame; helpers subtract their own
    // inset from it to keep corners concentric.
    final float radius = ConstEncrypt.c(radiusKey1, radiusKey2) * this.density;
    // Records the state, size and position the shaders were built for. updateShaders reads this.bounds, so
    // it has to run after the bounds are set above.
    if (!JniBridge.jeq(this.lastMode, this.state, -177262940, -598683023, -593080824)
        || !JniBridge.jeq(this.lastWidth, b.width(), 32342312, -1179372151, 1304430204)
        || !JniBridge.jeq(this.lastHeight, b.height(), 1257902504, 1566151631, -499502918)
        || this.lastLeft != b.left || this.lastTop != b.top) {
      this.lastMode = this.state;
      this.lastWidth = b.width();
      this.lastHeight = b.height();
      this.lastLeft = b.left;
      this.lastTop = b.top;
      updateShaders();
    }
    // The negated test also catches NaN, so a NaN progress turns animation off just like a
    // negative one.
    if (!(this.progress >= 0.0F)) {
      animate = 0;
    }
    // phase is a sine of progress scaled and offset by two values. It stays 0 when the gate on
    // animate is zero, and each layer then gets a fixed value instead.
    float phase = 0.0F;
    if (JniBridge.ji(animate, -262085267, -61418671, -105937695) != 0) {
      phase = ConstEncrypt.c(-875301709, 21644910) + ConstEncrypt.c(-976898369, 257688674)
          * (float) Math.sin(this.progress * ConstEncrypt.c(-1630474871, 729829519));
    }
    drawGlow(canvas, inset, radius, maxR,
        JniBridge.ji(animate, -1403773750, -1992754817, -789227672) != 0 ? phase
            : ConstEncrypt.c(831617026, 2072562399));
    // Background fill uses bgPaint, whose gradient updateShaders has just rebuilt when needed.
    canvas.drawRoundRect(this.bounds, radius, radius, this.bgPaint);
    drawInnerGlow(canvas, radius,
        JniBridge.ji(animate, 175514349, -1844280788, 1845301788) != 0 ? phase
            : ConstEncrypt.c(-1206256573, -234860898));
    // The progress fill is only drawn when the animate gate passes, so a negative progress shows
    // no sweep.
    if (JniBridge.ji(animate, -1664987612, 939534716, 1364972933) != 0) {
      drawProgressFill(canvas, radius, phase);
    }
    drawTopHighlight(canvas, radius);
    drawOuterGlow(canvas, radius,
        JniBridge.ji(animate, -1846306770, -459174488, -2134136997) != 0 ? phase
            : ConstEncrypt.c(808147937, 2050156860));
    // The border and shimmer are drawn after the outline and highlight so the maxR-wide border
    // sits on top of their edges.
    drawShimmer(canvas, radius, maxR, animate != 0);
    drawIndicators(canvas, animate != 0, phase);
  }

  /**
   * Only a non-negative progress is reset and redrawn; a negative value, which turns animation
   * off, is kept.
   */
  public void resetProgress() {
    final int check = JniBridge.x1(1839207816);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return;
    }
    // NaN also fails this test, so a NaN progress is left as is.
    if (this.progress >= 0.0F) {
      this.progress = ConstEncrypt.c(-1768823905, -595046078);
      invalidateSelf();
    }
  }

  /**
   * Any value is stored, including negative ones that switch draw to its non-animated path, and a
   * redraw is requested each time.
   */
  public void setProgress(final float pg) {
    final int check = JniBridge.x(-923982024);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return;
    }
    this.progress = pg;
    invalidateSelf();
  }

  /**
   * Border stroke width in pixels: the smaller of the level's stage factor and a variant-chosen
   * limit, times density. Returns 0 when the check is non-zero.
   */
  public final float getMaxRadius() {
    final int check = JniBridge.x(-15237059);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return 0.0F;
    }
    final int key1;
    final int key2;
    if (JniBridge.jeq(this.variant, 1, -1815618419, -731616684, -1304820732)) {
      key1 = 1204198117;
      key2 = -1913906421;
    } else {
      key1 = -254516035;
      key2 = 986992634;
    }
    final float limit = ConstEncrypt.c(key1, key2);
    return Math.min(LevelColors.getStageFactor(this.state), limit) * this.density;
  }

  /**
   * Strokes the border with the gradient borderPaint, then in the animate case a moving shimmer
   * over it, then an optional thin inner outline. strokePaint ends without a shader, so later
   * users are not tinted.
   */
  public final void drawShimmer(final Canvas canvas, final float radius, final float maxR,
      final boolean animate) {
    final int check = JniBridge.x1(-1316393092);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return;
    }
    this.borderPaint.setStrokeWidth(maxR);
    canvas.drawRoundRect(this.bounds, radius, radius, this.borderPaint);
    // Needs both the animate gate and a shimmerGradient from the last updateShaders; without the
    // gradient only the plain border is drawn.
    if (JniBridge.ji(animate ? 1 : 0, 798112886, -1475149663, 1914211850) != 0
        && JniBridge.jo(this.shimmerGradient, -21730955, 316776278, 432817406) != null) {
      // Left end of the shimmer band. With bounds.left 6, width 88 and gradientWidth 20, progress
      // 0 gives -14 so the band covers -14..6, and progress 1 gives 114 so it covers 114..134 past
      // the right edge 94.
      final float shimmerCenter = this.bounds.left - this.gradientWidth
          + this.progress * (this.bounds.width() + this.gradientWidth * 2.0F);
      this.shaderMatrix.setTranslate(shimmerCenter, 0.0F);
      this.shimmerGradient.setLocalMatrix(this.shaderMatrix);
      this.strokePaint.setShader(this.shimmerGradient);
      this.strokePaint.setStrokeWidth(maxR);
      // Opaque white keeps the paint alpha at full, so the shader's colours and alpha show
      // unchanged.
      this.strokePaint.setColor(0xFFFFFFFF);
      canvas.drawRoundRect(this.bounds, radius, radius, this.strokePaint);
      this.strokePaint.setShader(null);
    }
    // The inner outline is drawn only when the level's inner border colour passes the ji gate.
    final int innerColor = LevelColors.getInnerBorderColor(this.state);
    if (JniBridge.ji(innerColor, 693102011, -624472780, 101784146) != 0) {
      final float innerShrink = maxR * ConstEncrypt.c(-1436800124, 1621360447);
      this.innerBounds.set(this.bounds);
      this.innerBounds.inset(innerShrink, innerShrink);
      // Returns when a wide border leaves no room for the inner outline.
      if (this.innerBounds.width() <= 0 || this.innerBounds.height() <= 0) {
        return;
      }
      this.strokePaint.setShader(null);
      this.strokePaint.setStrokeWidth(Math.max(1.0F, this.density * ConstEncrypt.c(-507695592, 725809827)));
      final int alphaKey1;
      final int alphaKey2;
      if (JniBridge.jeq(this.variant, 1, -1034713241, 1365872219, 1722006497)) {
        alphaKey1 = -1987468943;
        alphaKey2 = 2081428230;
      } else {
        alphaKey1 = -1475575305;
        alphaKey2 = 1570059254;
      }
      this.strokePaint.setColor(ColorUtils.setAlphaComponent(innerColor,
          ConstEncrypt.a(alphaKey1, alphaKey2)));
      // The inset rectangle keeps a concentric corner by reducing the radius by the same
      // innerShrink.
      final float innerRadius = radius - innerShrink;
      canvas.drawRoundRect(this.innerBounds, innerRadius, innerRadius, this.strokePaint);
    }
  }

  /**
   * Opacity is one fixed value for every state and variant.
   */
  @Override
  public int getOpacity() {
    return ConstEncrypt.a(-1130099751, -1228781831);
  }

  /**
   * Draws up to three groups of marks: a star with a cross for completed levels, two diamonds for
   * high stages and two sparkle crosses for locked stages. Each group leaves markPaint in FILL
   * style with the base colour so the next group starts from a known paint.
   */
  public final void drawIndicators(final Canvas canvas, final boolean animate, final float phase) {
    final int hasDiamonds = LevelColors.isHighStage(this.state) ? 1 : 0;
    final int hasSparkles = LevelColors.isLockedStage(this.state) ? 1 : 0;
    final int hasStar = LevelColors.isCompleted(this.state) ? 1 : 0;
    // Returns early when none of the three flags passes, so markPaint is left untouched.
    if (JniBridge.ji(hasDiamonds, -777217542, 968531906, 495957221) == 0
        && JniBridge.ji(hasSparkles, 1858240675, -1482224003, 1023163395) == 0
        && JniBridge.ji(hasStar, -591642141, 1833166879, 1147542305) == 0) {
      return;
    }
    // Base colour for all marks, moved toward white in night mode.
    int color = LevelColors.getLightColor(this.state);
    if (JniBridge.ji(this.isNightMode ? 1 : 0, -603775419, 284285997, 963342517) != 0) {
      color = ColorUtils.blendARGB(color, 0xFFFFFFFF, ConstEncrypt.c(599511194, -395399542));
    }
    this.markPaint.setShader(null);
    this.markPaint.setColor(color);
    // The star sits a variant-chosen distance in from the right edge, centred vertically, with a
    // small cross near the top-left corner.
    if (JniBridge.ji(hasStar, 1642904966, 64522498, -1750235559) != 0) {
      final int sizeKey1;
      final int sizeKey2;
      if (JniBridge.jeq(this.variant, 1, 1603476661, 134980377, -1576989327)) {
        sizeKey1 = -744312625;
        sizeKey2 = 1723322079;
      } else {
        sizeKey1 = -1623923865;
        sizeKey2 = 719428983;
      }
      float starSize = ConstEncrypt.c(sizeKey1, sizeKey2) * this.density;
      final float right = this.bounds.right;
      final int offsetKey1;
      final int offsetKey2;
      if (JniBridge.jeq(this.variant, 1, -72034294, -691170328, -656344769)) {
        offsetKey1 = 1886584984;
        offsetKey2 = -988106171;
      } else {
        offsetKey1 = -1545029236;
        offsetKey2 = 381827170;
      }
      final float starX = right - ConstEncrypt.c(offsetKey1, offsetKey2) * this.density;
      final float starY = this.bounds.centerY();
      int starColor = ColorUtils.blendARGB(color, 0xFFFFFFFF, ConstEncrypt.c(-1072226893, 188587101));
      // When animating, star size and alpha grow with phase; otherwise size and colour keep their
      // fixed values.
      if (JniBridge.ji(animate ? 1 : 0, 1464283377, 949538493, -1706668911) != 0) {
        starSize *= ConstEncrypt.c(-2048005010, 1326782749) + ConstEncrypt.c(-65447875, 938813551) * phase;
        starColor = ColorUtils.setAlphaComponent(starColor,
            JniBridge.f(ConstEncrypt.a(1380026146, -1479002830),
                (int) (ConstEncrypt.c(-1722515117, 780481422) * phase)));
      }
      this.markPaint.setStyle(Paint.Style.FILL);
      this.markPaint.setColor(starColor);
      drawStar(canvas, starX, starY, starSize);
      final int crossKey1;
      final int crossKey2;
      if (JniBridge.jeq(this.variant, 1, -540368094, 256107763, 621868300)) {
        crossKey1 = -1695125251;
        crossKey2 = 796285882;
      } else {
        crossKey1 = 943381608;
        crossKey2 = -230356781;
      }
      final float crossSize = ConstEncrypt.c(crossKey1, crossKey2) * this.density;
      final float left = this.bounds.left;
      final int crossXKey1;
      final int crossXKey2;
      if (JniBridge.jeq(this.variant, 1, -2059789797, 1625945652, 273309426)) {
        crossXKey1 = -1048341126;
        crossXKey2 = 1960454055;
      } else {
        crossXKey1 = -1831115755;
        crossXKey2 = 667818501;
      }
      final float crossX = left + ConstEncrypt.c(crossXKey1, crossXKey2) * this.density;
      final float top = this.bounds.top;
      final int crossYKey1;
      final int crossYKey2;
      if (JniBridge.jeq(this.variant, 1, 1927724817, -799699550, 1462403182)) {
        crossYKey1 = -1571873228;
        crossYKey2 = 395261299;
      } else {
        crossYKey1 = -816057174;
        crossYKey2 = 2062644548;
      }
      final float crossY = top + ConstEncrypt.c(crossYKey1, crossYKey2) * this.density;
      // Uses 1 - phase so the cross pulses opposite to the star: when phase is high the star is
      // large and the cross small.
      final float crossScale;
      if (JniBridge.ji(animate ? 1 : 0, 643942410, 1141204973, -1745019590) != 0) {
        crossScale = ConstEncrypt.c(1697104846, -1374862816)
            + ConstEncrypt.c(-958194262, 207407377) * (1.0F - phase);
      } else {
        crossScale = ConstEncrypt.c(338723899, -555353557);
      }
      this.markPaint.setStyle(Paint.Style.STROKE);
      this.markPaint.setStrokeWidth(Math.max(1.0F, this.density * ConstEncrypt.c(855113647, -133682412)));
      this.markPaint.setColor(ColorUtils.setAlphaComponent(color,
          (int) (ConstEncrypt.c(-359155267, 1550912352) * crossScale)));
      drawCross(canvas, crossX, crossY,
          crossSize * (ConstEncrypt.c(1490573897, -1837966425)
              + ConstEncrypt.c(1820290243, -1484830844) * crossScale));
      // Restores FILL and the base colour so the diamond and sparkle groups are not drawn with the
      // cross's stroke and alpha.
      this.markPaint.setStyle(Paint.Style.FILL);
      this.markPaint.setColor(color);
    }
    // Two diamonds mirrored at the same distance from the left and right edges, centred
    // vertically.
    if (JniBridge.ji(hasDiamonds, 307618672, 800752906, -931736409) != 0) {
      final int sizeKey1;
      final int sizeKey2;
      if (JniBridge.jeq(this.variant, 1, -2033763257, 937646924, 1153291734)) {
        sizeKey1 = -1902379165;
        sizeKey2 = 992226264;
      } else {
        sizeKey1 = -696236722;
        sizeKey2 = 485147808;
      }
      float diamondSize = ConstEncrypt.c(sizeKey1, sizeKey2) * this.density;
      // The diamonds pulse only when the animate gate passes and shapeType matches one type; in
      // other cases they keep the base size and colour.
      if (JniBridge.ji(animate ? 1 : 0, 957210573, -2027208596, 1270820220) != 0
          && JniBridge.jeq(this.shapeType, ConstEncrypt.a(74443050, -235512847),
              -1762679521, -713710152, -1241271686)) {
        diamondSize *= ConstEncrypt.c(-1144202122, 1896675121) + ConstEncrypt.c(-1553009417, 1752096688) * phase;
        this.markPaint.setColor(ColorUtils.setAlphaComponent(color,
            ConstEncrypt.a(642275633, -741217454)
                + (int) (ConstEncrypt.c(95863188, -1297255607) * phase)));
      }
      final float cy = this.bounds.centerY();
      final int offsetKey1;
      final int offsetKey2;
      if (JniBridge.jeq(this.variant, 1, 1955158674, -1317081348, 812517043)) {
        offsetKey1 = -1552844778;
        offsetKey2 = 374917835;
      } else {
        offsetKey1 = 290648613;
        offsetKey2 = -1538447714;
      }
      final float edgeOffset = ConstEncrypt.c(offsetKey1, offsetKey2) * this.density;
      this.markPaint.setStyle(Paint.Style.FILL);
      drawDiamond(canvas, this.bounds.left + edgeOffset, cy, diamondSize);
      drawDiamond(canvas, this.bounds.right - edgeOffset, cy, diamondSize);
      // Puts back the base colour that the pulse may have changed, for the sparkle group.
      this.markPaint.setColor(color);
    }
    // Sparkle placement depends on whether diamonds were drawn, so the two groups do not overlap.
    if (JniBridge.ji(hasSparkles, -711831375, -451149006, -988290722) != 0) {
      final int sizeKey1;
      final int sizeKey2;
      if (JniBridge.jeq(this.variant, 1, -1329374851, -642471749, -1662106853)) {
        sizeKey1 = 1380089043;
        sizeKey2 = -410888300;
      } else {
        sizeKey1 = 140513326;
        sizeKey2 = -1109408619;
      }
      final float sparkleSize = ConstEncrypt.c(sizeKey1, sizeKey2) * this.density;
      final int offsetKey1;
      final int offsetKey2;
      if (JniBridge.jeq(this.variant, 1, 1568349633, 393652050, -1080817586)) {
        offsetKey1 = 818359276;
        offsetKey2 = -2051106511;
      } else {
        offsetKey1 = 1302229396;
        offsetKey2 = -123223223;
      }
      final float sparkleOffset = ConstEncrypt.c(offsetKey1, offsetKey2) * this.density;
      final float top = this.bounds.top;
      final int topKey1;
      final int topKey2;
      if (JniBridge.ji(hasDiamonds, 994205281, -871827555, 47389473) != 0) {
        topKey1 = 2098515440;
        topKey2 = -929765705;
      } else {
        topKey1 = -1708293034;
        topKey2 = 804106001;
      }
      final float firstY = top + ConstEncrypt.c(topKey1, topKey2) * this.density;
      final int diamondsShown = JniBridge.ji(hasDiamonds, 1862345212, -733610338, 1323134399);
      final float firstX;
      final float secondX;
      final float bottom;
      final float bottomInset;
      // With diamonds, both sparkles sit at fixed fractions of the width either side of the
      // centre; without them they go near the edges, the first near the right and the second near
      // the left.
      if (diamondsShown != 0) {
        firstX = this.bounds.centerX() - this.bounds.width() * ConstEncrypt.c(488616040, -693774913);
        secondX = this.bounds.centerX() + this.bounds.width() * ConstEncrypt.c(109652514, -852275211);
        bottom = this.bounds.bottom;
        bottomInset = ConstEncrypt.c(-1095821978, 187645473);
      } else {
        firstX = this.bounds.right - sparkleOffset;
        secondX = sparkleOffset + this.bounds.left;
        bottom = this.bounds.bottom;
        bottomInset = ConstEncrypt.c(151410154, -1127842131);
      }
      final float secondY = bottom - bottomInset * this.density;
      this.markPaint.setStyle(Paint.Style.STROKE);
      this.markPaint.setStrokeWidth(Math.max(1.0F, this.density * ConstEncrypt.c(-358564714, 543123501)));
      // When animating, the two sparkles pulse in opposite directions, one with phase and one with
      // 1 - phase, each scaling both its alpha and its arm length.
      if (JniBridge.ji(animate ? 1 : 0, -1485901066, -586855324, -1879962545) != 0) {
        final float firstScale = ConstEncrypt.c(-1395979828, 1741365899)
            + ConstEncrypt.c(1679567329, -1363761137) * phase;
        final float secondScale = ConstEncrypt.c(-310950218, 645361137)
            + ConstEncrypt.c(631452258, -284576884) * (1.0F - phase);
        this.markPaint.setColor(ColorUtils.setAlphaComponent(color,
            (int) (ConstEncrypt.c(711000239, -1668828558) * firstScale)));
        drawCross(canvas, firstX, firstY,
            (ConstEncrypt.c(272360039, -628006007) + ConstEncrypt.c(-49030309, 907276316) * firstScale)
                * sparkleSize);
        this.markPaint.setColor(ColorUtils.setAlphaComponent(color,
            (int) (ConstEncrypt.c(547269175, -1770514198) * secondScale)));
        drawCross(canvas, secondX, secondY,
            sparkleSize * (ConstEncrypt.c(615763496, -300331066)
                + ConstEncrypt.c(-1137454012, 1999896323) * secondScale));
      } else {
        // The first static cross uses markPaint's current colour, the base colour, while the
        // second gets a fixed alpha and a scaled arm length.
        drawCross(canvas, firstX, firstY, sparkleSize);
        this.markPaint.setColor(ColorUtils.setAlphaComponent(color, ConstEncrypt.a(2021129473, -1913761974)));
        drawCross(canvas, secondX, secondY, sparkleSize * ConstEncrypt.c(-1185184474, 1945175240));
      }
      // FILL is restored because drawStar and drawDiamond rely on it on the next frame.
      this.markPaint.setStyle(Paint.Style.FILL);
    }
  }

  /**
   * Paints the top band of the shape with the highlight gradient and, for started levels, a thin
   * line near the bottom. Both are clipped to the rounded outline, and the clip is removed before
   * returning.
   */
  public final void drawTopHighlight(final Canvas canvas, final float radius) {
    final int check = JniBridge.x1(545212174);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return;
    }
    this.clipPath.reset();
    this.clipPath.addRoundRect(this.bounds, radius, radius, Path.Direction.CW);
    final int save = canvas.save();
    canvas.clipPath(this.clipPath);
    // The band's height is a fraction of the shape height, and the highlight gradient from
    // updateShaders also fades over a fraction of the height from the top.
    final float hlBottom = this.bounds.top + this.bounds.height() * ConstEncrypt.c(963181879, -201452605);
    canvas.drawRect(this.bounds.left, this.bounds.top, this.bounds.right, hlBottom,
        this.highlightPaint);
    // The bottom line is only drawn when LevelColors.isStarted(state) passes the gate.
    if (JniBridge.ji(LevelColors.isStarted(this.state) ? 1 : 0, -583223156, -636141769, -223333018) != 0) {
      this.strokePaint.setShader(null);
      this.strokePaint.setStrokeWidth(Math.max(1.0F, this.density));
      final int lineColor = ConstEncrypt.a(1349777152, 1525302749);
      final int alphaKey1;
      final int alphaKey2;
      if (JniBridge.jeq(this.variant, 1, 511562983, -1470336994, 1136137764)) {
        alphaKey1 = 1353194681;
        alphaKey2 = -1523470772;
      } else {
        alphaKey1 = 617965831;
        alphaKey2 = -783492126;
      }
      this.strokePaint.setColor(ColorUtils.setAlphaComponent(lineColor,
          ConstEncrypt.a(alphaKey1, alphaKey2)));
      // The line sits a fixed dp distance above the bottom and stops short of each side by a
      // multiple of radius, so it stays clear of the curved corners.
      final float lineY = this.bounds.bottom - this.density * ConstEncrypt.c(370290483, -594410380);
      canvas.drawLine(
          this.bounds.left + ConstEncrypt.c(935593661, -44190624) * radius, lineY,
          this.bounds.right - ConstEncrypt.c(533240904, -716099947) * radius, lineY,
          this.strokePaint);
    }
    // Restoring to the saved count removes the clip so later layers can draw outside the rounded
    // outline.
    canvas.restoreToCount(save);
  }

  /**
   * Clamps mode, and only when the result differs from state does it update state and shapeType
   * and request a redraw. The changed state then makes draw rebuild the shaders.
   */
  public void setMode(final int mode) {
    final int s = LevelColors.clampLevel(mode);
    if (!JniBridge.jeq(s, this.state, -1969042754, -898865084, -1252585433)) {
      this.state = s;
      this.shapeType = LevelColors.getType(s);
      invalidateSelf();
    }
  }

  /**
   * Variant-chosen dp width times density; returns 0 when the check is non-zero.
   */
  public float getStrokeWidth() {
    final int check = JniBridge.x1(1829639920);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return 0.0F;
    }
    final int key1;
    final int key2;
    if (JniBridge.jeq(this.variant, 1, -1087524156, -1732089752, -763991951)) {
      key1 = 1162913399;
      key2 = -253160278;
    } else {
      key1 = -1454051697;
      key2 = 481123410;
    }
    return ConstEncrypt.c(key1, key2) * this.density;
  }

  /**
   * Draws glow rings in the inset margin around the shape, one per tier with the same rect and
   * width, so the rings stack. A tier of 0 or less draws nothing.
   */
  public final void drawGlow(final Canvas canvas, final float inset, final float radius,
      final float maxR, final float phase) {
    int tier = LevelColors.tierOf(this.state);
    if (tier <= 0) {
      return;
    }
    // Base glow strength from the level, pulsed with phase only for one shapeType and only when
    // phase is not negative.
    float glowAlpha = LevelColors.getProgress(this.state);
    if (JniBridge.jeq(this.shapeType, 5, 2029529489, 1502794709, -722253671) && phase >= 0.0F) {
      glowAlpha *= ConstEncrypt.c(1520915895, -1876459792)
          + ConstEncrypt.c(775830463, -454343249) * phase;
    }
    final float minRing = this.density * ConstEncrypt.c(-2010862929, 1123144895);
    final float halfMax = maxR / 2.0F;
    // The ring fills the margin outside the border's outer edge, but never gets thinner than
    // minRing.
    final float ringThickness = Math.max(minRing, inset - halfMax);
    // Centres the ring stroke so its inner edge meets the border's outer edge. Example: inset 6,
    // maxR 4 gives halfMax 2 and thickness 4, so offset is 4 and the ring spans 2 to 6 px outside
    // bounds, exactly filling the margin.
    final float offset = halfMax + ringThickness / 2.0F;
    this.innerBounds.set(this.bounds);
    // A negative inset grows innerBounds outward by offset on every side.
    this.innerBounds.inset(-offset, -offset);
    final int color = LevelColors.getBlendedColor(null, this.state);
    this.glowPaint.setShader(null);
    this.glowPaint.setStrokeWidth(ringThickness);
    // tier goes down by one each pass, so rings are drawn from the highest tier first.
    for (; !JniBridge.jlt(tier, 1, -1595253670, -1726569490, -865776279); tier--) {
      // Dividing by tier makes higher tiers fainter; the result is then clamped to 0 and an upper
      // limit before it becomes the alpha.
      final int a = (int) (ConstEncrypt.c(657705175, -1878885878) * glowAlpha / tier);
      final int c = JniBridge.jeq(tier, 1, 701052044, 1747905275, -1266783062) ? color
          : ColorUtils.blendARGB(color, 0xFFFFFFFF,
              ConstEncrypt.c(985834061, -223423969) * JniBridge.g(tier, 1));
      this.glowPaint.setColor(ColorUtils.setAlphaComponent(c,
          Math.min(ConstEncrypt.a(-8484488, 182926170), Math.max(0, a))));
      // Growing the radius by offset keeps the ring's corners concentric with the shape.
      final float cornerRadius = radius + offset;
      canvas.drawRoundRect(this.innerBounds, cornerRadius, cornerRadius, this.glowPaint);
    }
  }

  /**
   * Builds a rhombus with vertices size away above, right, below and left of the centre and fills
   * or strokes it with markPaint. For cx 50, cy 20, size 4 the points are (50,16), (54,20),
   * (50,24), (46,20).
   */
  public final void drawDiamond(final Canvas canvas, final float cx, final float cy, final float size) {
    this.shapePath.reset();
    this.shapePath.moveTo(cx, cy - size);
    this.shapePath.lineTo(cx + size, cy);
    this.shapePath.lineTo(cx, cy + size);
    this.shapePath.lineTo(cx - size, cy);
    this.shapePath.close();
    canvas.drawPath(this.shapePath, this.markPaint);
  }

  /**
   * For stage 5 levels, strokes the shape outline while clipped to it, so only the inner half of
   * the stroke shows as a glow along the inside edge.
   */
  public final void drawInnerGlow(final Canvas canvas, final float radius, final float phase) {
    final int check = JniBridge.x1(-1172821180);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return;
    }
    if (JniBridge.ji(LevelColors.isStage5(this.state) ? 1 : 0, -486729588, 2135297037, 1747101276) == 0) {
      return;
    }
    this.clipPath.reset();
    this.clipPath.addRoundRect(this.bounds, radius, radius, Path.Direction.CW);
    final int save = canvas.save();
    canvas.clipPath(this.clipPath);
    final int widthKey1;
    final int widthKey2;
    if (JniBridge.jeq(this.variant, 1, 1426074669, 214327605, -1402994747)) {
      widthKey1 = -1956120704;
      widthKey2 = 1047414109;
    } else {
      widthKey1 = -1832523111;
      widthKey2 = 655398025;
    }
    final float scaledWidth = ConstEncrypt.c(widthKey1, widthKey2) * this.density;
    final int alphaKey1;
    final int alphaKey2;
    if (JniBridge.jeq(this.variant, 1, 738044978, -1029036483, 483277010)) {
      alphaKey1 = -58305679;
      alphaKey2 = 153084314;
    } else {
      alphaKey1 = -14535482;
      alphaKey2 = 180061779;
    }
    final int baseAlpha = ConstEncrypt.a(alphaKey1, alphaKey2);
    // A negative phase, meaning no animation, keeps the base alpha; otherwise phase scales it, and
    // the min below caps it.
    final int alpha = phase >= 0.0F
        ? (int) (baseAlpha * (ConstEncrypt.c(-279995482, 635102646)
            + ConstEncrypt.c(147193055, -1038332414) * phase))
        : baseAlpha;
    final int color = LevelColors.getBlendedColor(null, this.state);
    this.strokePaint.setShader(null);
    this.strokePaint.setStrokeWidth(scaledWidth);
    this.strokePaint.setColor(ColorUtils.setAlphaComponent(color,
        Math.min(ConstEncrypt.a(-1480787393, 1378175005), alpha)));
    // The outline stroke uses the same radius as the clip, so its visible half follows the
    // corners.
    canvas.drawRoundRect(this.bounds, radius, radius, this.strokePaint);
    canvas.restoreToCount(save);
  }

  /**
   * Rebuilds the shaders for bgPaint, borderPaint, highlightPaint and gradientPaint from the
   * current state and bounds. Gradients use absolute bounds coordinates, which is why draw
   * rebuilds them when the position changes.
   */
  public final void updateShaders() {
    final int check = JniBridge.x2(105778758);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return;
    }
    final boolean useAlphaColors = JniBridge.jeq(this.variant, 1, -1277179981, 745118732, 1781524834);
    // Both colour sources must give three colours, since the gradient below has three stops and
    // LinearGradient rejects arrays of different lengths.
    final int[] bodyColors = useAlphaColors
        ? LevelColors.getAlphaColors(null, this.state)
        : LevelColors.getPalette(this.state);
    final int reverse = LevelColors.isStage3(this.state) ? 1 : 0;
    final float left = this.bounds.left;
    final float top = this.bounds.top;
    final int reversed = JniBridge.ji(reverse, -1220862885, -260893977, -1294877599);
    // When reverse passes the gate the body gradient runs diagonally to the bottom-right;
    // otherwise endX equals left and it runs straight down.
    final float endX = reversed != 0 ? this.bounds.right : this.bounds.left;
    final float bottom = this.bounds.bottom;
    this.bgPaint.setShader(new LinearGradient(
        left, top, endX, bottom,
        bodyColors,
        new float[] {
            0.0F, ConstEncrypt.c(-606802815, 289947876), 1.0F
        },
        Shader.TileMode.CLAMP));
    // Border gradient always runs diagonally across the bounds with three stops, so
    // getGradientColors must give three colours.
    this.borderPaint.setShader(new LinearGradient(
        this.bounds.left, this.bounds.top,
        this.bounds.right, this.bounds.bottom,
        LevelColors.getGradientColors(this.state),
        new float[] {
            0.0F, ConstEncrypt.c(-1487936746, 1843043590), 1.0F
        },
        Shader.TileMode.CLAMP));
    final float hlTop = this.bounds.top;
    final float hl = hlTop + this.bounds.height() * ConstEncrypt.c(-1305025890, 2023754858);
    // Vertical fade from white at the highlight alpha at the top to a second colour a fraction of
    // the height down; positions are null, so the two colours are spread evenly.
    this.highlightPaint.setShader(new LinearGradient(
        0.0F, hlTop, 0.0F, hl,
        new int[] {
            ColorUtils.setAlphaComponent(0xFFFFFFFF, getHighlightAlpha()),
            ConstEncrypt.a(34928374, -143475756)
        },
        null,
        Shader.TileMode.CLAMP));
    // Cleared first so levels that are not special types lose any sweep gradients from an earlier
    // state.
    this.edgeGradient = null;
    this.shimmerGradient = null;
    if (JniBridge.ji(LevelColors.isSpecialType(this.state) ? 1 : 0, -197926144, -947160487, -970904700) != 0) {
      // Band length is a level-dependent fraction of the width, but never below a minimum dp
      // length.
      this.gradientWidth = Math.max(
          this.bounds.width() * LevelColors.getScale(this.state),
          ConstEncrypt.c(961038804, -1925055735) * this.density);
      final int glowColor = LevelColors.getTypeColor(this.state);
      final float endY;
      // For shapeType 3 the edge band ends at bounds height, making it diagonal; for other types
      // it is horizontal.
      if (JniBridge.jeq(this.shapeType, 3, -1952283584, -1777792626, -399360237)) {
        endY = this.bounds.height();
      } else {
        endY = 0.0F;
      }
      // One shapeType gets a three-stop edge band plus a shimmer gradient; the others get a
      // five-stop band whose alpha rises to baseAlpha and then changes to the j(baseAlpha, 2)
      // value, and they get no shimmer.
      if (JniBridge.jeq(this.shapeType, ConstEncrypt.a(1700823519, -1862716667),
          -1520187959, -1575746080, -219254028)) {
        this.edgeGradient = new LinearGradient(
            0.0F, 0.0F, this.gradientWidth, endY,
            new int[] {
                ConstEncrypt.a(770584579, -662143711),
                ColorUtils.setAlphaComponent(glowColor, ConstEncrypt.a(-923340841, 1030708636)),
                ConstEncrypt.a(1684942242, -1861721984)
            },
            new float[] {
                0.0F, ConstEncrypt.c(-1054699817, 196819978), 1.0F
            },
            Shader.TileMode.CLAMP);
        this.shimmerGradient = new LinearGradient(
            0.0F, 0.0F, this.gradientWidth, 0.0F,
            new int[] {
                ConstEncrypt.a(61257444, -155124794),
                ColorUtils.setAlphaComponent(ConstEncrypt.a(-1192104596, -1298682763),
                    ConstEncrypt.a(-454854440, 293260003)),
                ConstEncrypt.a(-53260723, 162857839)
            },
            new float[] {
                ConstEncrypt.c(121217459, -856891485),
                ConstEncrypt.c(1564057916, -1751116831),
                ConstEncrypt.c(1579903640, -1795287928)
            },
            Shader.TileMode.CLAMP);
      } else {
        final int baseAlpha;
        if (this.shapeType == 1) {
          baseAlpha = ConstEncrypt.a(2120511150, -1946297325);
        } else if (this.shapeType == 2) {
          baseAlpha = ConstEncrypt.a(1522204417, -1356640852);
        } else if (this.shapeType == 3) {
          baseAlpha = ConstEncrypt.a(153743336, -55550643);
        } else if (this.shapeType == 5) {
          baseAlpha = ConstEncrypt.a(426820694, -320244213);
        } else {
          baseAlpha = ConstEncrypt.a(-120683581, 223818102);
        }
        this.edgeGradient = new LinearGradient(
            0.0F, 0.0F, this.gradientWidth, endY,
            new int[] {
                ConstEncrypt.a(-1895079041, 2053975645),
                ColorUtils.setAlphaComponent(glowColor, baseAlpha / 2),
                ColorUtils.setAlphaComponent(glowColor, baseAlpha),
                ColorUtils.setAlphaComponent(glowColor, JniBridge.j(baseAlpha, 2)),
                ConstEncrypt.a(435690971, -325168903)
            },
            new float[] {
                0.0F,
                ConstEncrypt.c(-1143291120, 1893394519),
                ConstEncrypt.c(-2033144070, 1279859751),
                ConstEncrypt.c(2063214414, -1336891744),
                1.0F
            },
            Shader.TileMode.CLAMP);
      }
    }
    // May set a null shader; drawProgressFill only draws with gradientPaint when edgeGradient is
    // not null.
    this.gradientPaint.setShader(this.edgeGradient);
  }

  /**
   * Returns 0 instead of the variant when the check is non-zero.
   */
  public int getVariant() {
    final int check = JniBridge.x(-1558967303);
    if (check != 0) {
      if (check == 1) {
        CheckCodeOneHandler.handle();
      } else if (check == 2) {
        CheckCodeTwoHandler.handle();
      } else if (check == 3) {
        CheckCodeThreeHandler.handle();
      } else {
        CheckCodeOtherHandler.handle();
      }
      return 0;
    }
    return this.variant;
  }

  /**
   * For unlocked levels, strokes a white outline inset by gap inside the shape. One shapeType
   * pulses its alpha with phase.
   */
  public final void drawOuterGlow(final Canvas canvas, final float radius, final float phase) {
    if (JniBridge.ji(LevelColors.isUnlocked(this.state) ? 1 : 0, -314933900, 50203169, 442353032) == 0) {
      return;
    }
    final float gap = ConstEncrypt.c(-86292237, 821152029) * this.density;
    this.innerBounds.set(this.bounds);
    this.innerBounds.inset(gap, gap);
    if (this.innerBounds.width() <= 0 || this.innerBounds.height() <= 0) {
      return;
    }
    this.strokePaint.setShader(null);
    this.strokePaint.setStrokeWidth(Math.max(1.0F, this.density * ConstEncrypt.c(-149865647, 1039069162)));
    final int alphaKey1;
    final int alphaKey2;
    if (JniBridge.jeq(this.variant, 1, -1124372607, 1785792641, 588502493)) {
      alphaKey1 = 1552453804;
      alphaKey2 = -1458494919;
    } else {
      alphaKey1 = 916292124;
      alphaKey2 = -1023135575;
    }
    final int baseAlpha = ConstEncrypt.a(alphaKey1, alphaKey2);
    final int outerAlpha = JniBridge.jeq(this.shapeType, 5, 1559560045, -837559790, 1736349602) && phase >= 0.0F
        ? (int) (baseAlpha * (ConstEncrypt.c(772393676, -460725877)
            + ConstEncrypt.c(-1428074929, 1616995592) * phase))
        : baseAlpha;
    this.strokePaint.setColor(ColorUtils.setAlphaComponent(0xFFFFFFFF,
        Math.min(ConstEncrypt.a(-1449936796, 1544161862), outerAlpha)));
    // Reducing the radius by the inset keeps the outline's corners concentric with the shape.
    final float innerRadius = radius - gap;
    canvas.drawRoundRect(this.innerBounds, innerRadius, innerRadius, this.strokePaint);
  }

  /**
   * Only bgPaint and borderPaint take the alpha; the other paints keep their own alpha values.
   */
  @Override
  public void setAlpha(final int alpha) {
    this.bgPaint.setAlpha(alpha);
    this.borderPaint.setAlpha(alpha);
    invalidateSelf();
  }

  /**
   * As with setAlpha, the filter is applied to bgPaint and borderPaint only.
   */
  @Override
  public void setColorFilter(final ColorFilter colorFilter) {
    this.bgPaint.setColorFilter(colorFilter);
    this.borderPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  /**
   * Draws the animated fill clipped to the rounded outline: either a white wash whose alpha
   * follows phase, or the edge gradient slid across by progress.
   */
  public final void drawProgressFill(final Canvas canvas, final float radius, final float phase) {
    this.clipPath.reset();
    this.clipPath.addRoundRect(this.bounds, radius, radius, Path.Direction.CW);
    final int save = canvas.save();
    canvas.clipPath(this.clipPath);
    // shapeType passed through the ji gate picks the solid wash; other types need an edgeGradient,
    // and without one nothing is filled.
    if (JniBridge.ji(this.shapeType, -423538470, -996260043, -674847438) == 0) {
      this.solidPaint.setShader(null);
      this.solidPaint.setColor(ColorUtils.setAlphaComponent(0xFFFFFFFF,
          (int) (ConstEncrypt.c(-663963341, 1814367214) * phase)));
      canvas.drawRect(this.bounds, this.solidPaint);
    } else if (JniBridge.jo(this.edgeGradient, -1969100496, -1659936758, -499696665) != null) {
      // Same sweep as the shimmer: progress 0 puts the band just before the left edge and progress
      // 1 puts it past the right. Translating by bounds.top aligns the band's y range, which
      // starts at 0, with the shape.
      final float cx = this.bounds.left - this.gradientWidth
          + this.progress * (this.bounds.width() + this.gradientWidth * 2.0F);
      this.shaderMatrix.setTranslate(cx, this.bounds.top);
      this.edgeGradient.setLocalMatrix(this.shaderMatrix);
      canvas.drawRect(this.bounds, this.gradientPaint);
    }
    canvas.restoreToCount(save);
  }

  /**
   * Builds a closed star path around (cx, cy) and draws it with markPaint, which drawIndicators
   * sets to FILL before calling.
   */
  public final void drawStar(final Canvas canvas, final float cx, final float cy, final float size) {
    // Radius of the inner vertices as a fraction of size, the outer radius.
    final float innerR = ConstEncrypt.c(-1587024185, 1779972732) * size;
    this.shapePath.reset();
    for (int i = 0; !JniBridge.jge(i, ConstEncrypt.a(870619882, -964876227), 1402344494, -296354707, 1213880990); i++) {
      // Each vertex lies at radius size or innerR, picked by the parity of i through the ji gate,
      // so outer and inner points alternate.
      final float r = JniBridge.ji(i % 2, 1777375084, 477265720, -2145690999) == 0 ? size : innerR;
      final double angle = ConstEncrypt.d(5695381164563448910L, -7535585671568893045L)
          + i * ConstEncrypt.d(-2489016589613159254L, -368439033181752465L)
              / ConstEncrypt.d(1932253416278167704L, 4421314352159793733L);
      final double cos = Math.cos(angle);
      final double rd = r;
      // Polar to screen coordinates around the centre; positive angles turn clockwise on screen
      // because y grows downward.
      final float x = (float) (cos * rd) + cx;
      final float y = (float) (Math.sin(angle) * rd) + cy;
      if (JniBridge.ji(i, -38286478, -1496975621, -1360294060) == 0) {
        this.shapePath.moveTo(x, y);
      } else {
        this.shapePath.lineTo(x, y);
      }
    }
    // Closing joins the last vertex back to the first so the fill covers the whole star.
    this.shapePath.close();
    canvas.drawPath(this.shapePath, this.markPaint);
  }
}
