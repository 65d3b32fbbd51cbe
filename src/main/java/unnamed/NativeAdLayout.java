/*
 * Builds a native ad banner as a RelativeLayout holding six child views: icon, badge, title, body,
 * label and call-to-action. The constructor only creates and adds these views. layoutForSize later
 * stores the container size, picks the small, medium or large arrangement from the AdSize height,
 * and then calls applyStyles to push the public color and typeface fields onto the views. Every
 * size in the three layout methods comes from containerHeight or a dp conversion, and fitsWidth
 * switches each method between two arrangements. setAdSize must be called before layoutForSize,
 * and style fields changed afterwards need another applyStyles call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.view.AdSize;
import com.nordenor.android.sdk.util.Util;

public class NativeAdLayout extends RelativeLayout {

    /**
     * Created once in the constructor and never replaced by the layout methods, which only swap
     * their LayoutParams, text sizes and visibility.
     */
    public ImageView iconView;
    public ImageView badgeView;
    public TextView titleView;
    public TextView bodyView;
    public TextView labelView;
    public TextView ctaView;

    /**
     * Read only in the constructor when the label text is set, so changing this field afterwards
     * does not change the visible label.
     */
    public String adLabelText = "Ad";
    /**
     * Both are written by layoutForSize. containerHeight drives almost every size in the layout
     * methods, while containerWidth is only compared against the ad width to set fitsWidth.
     */
    public int containerWidth;
    public int containerHeight;
    /**
     * layoutForSize dereferences this, so setAdSize must be called first or that call throws
     * NullPointerException.
     */
    public AdSize adSize;

    /**
     * The color and typeface fields below are read only by applyStyles; each typeface is paired
     * with a style flag for setTypeface.
     */
    public int backgroundColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public Typeface titleTypeface = Typeface.DEFAULT;
    public int titleTypefaceStyle = Typeface.BOLD;
    public int bodyColor = Color.DKGRAY;
    public Typeface bodyTypeface = Typeface.DEFAULT;
    public int bodyTypefaceStyle = Typeface.NORMAL;
    public int ctaColor = Color.WHITE;
    public Typeface ctaTypeface = Typeface.DEFAULT;
    public int ctaTypefaceStyle = Typeface.NORMAL;
    public int ctaBackgroundColor = Color.parseColor("#279647");
    public int labelColor = Color.DKGRAY;
    public Typeface labelTypeface = Typeface.DEFAULT;
    public int labelTypefaceStyle = Typeface.NORMAL;

    /**
     * True when the container is no wider than the ad width. Medium and large then put the label
     * at the top beside the badge and the call-to-action along the bottom; otherwise the
     * call-to-action sits vertically centered toward the end.
     */
    public boolean fitsWidth = true;

    @SuppressWarnings("SuspiciousNameCombination")
    public NativeAdLayout(Context context) {
        // Children are added in this order, and RelativeLayout draws later children over earlier
        // ones where they overlap.
        super(context);
        int width = DisplayUtil.dpToPx(320, context);
        int height = DisplayUtil.dpToPx(50, context);

        iconView = new ImageView(context);
        // Every child gets an id because the RelativeLayout rules in the layout methods position
        // views relative to sibling ids such as badgeView, labelView and ctaView.
        iconView.setId((int) Util.generateUniqueId());
        addView(iconView);

        badgeView = new ImageView(context);
        badgeView.setId((int) Util.generateUniqueId());
        addView(badgeView);

        titleView = new TextView(context);
        titleView.setId((int) Util.generateUniqueId());
        addView(titleView);

        bodyView = new TextView(context);
        bodyView.setId((int) Util.generateUniqueId());
        addView(bodyView);

        labelView = new TextView(context);
        labelView.setId((int) Util.generateUniqueId());
        labelView.setText(adLabelText);
        addView(labelView);

        ctaView = new TextView(context);
        ctaView.setId((int) Util.generateUniqueId());
        addView(ctaView);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public ImageView getIconView() {
        return iconView;
    }


    public ImageView getBadgeView() {
        return badgeView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getBodyView() {
        return bodyView;
    }

    public TextView getLabelView() {
        return labelView;
    }

    public TextView getCtaView() {
        return ctaView;
    }

    /**
     * Copies the style fields onto the layout background and the four text views; the two image
     * views get no styling here. layoutForSize calls this after every layout, and callers can call
     * it again after changing a style field.
     */
    public final void applyStyles() {
        setBackgroundColor(backgroundColor);
        if (titleView != null) {
            titleView.setTypeface(titleTypeface, titleTypefaceStyle);
            titleView.setTextColor(titleColor);
        }
        if (bodyView != null) {
            bodyView.setTypeface(bodyTypeface, bodyTypefaceStyle);
            bodyView.setTextColor(bodyColor);
        }
        if (labelView != null) {
            labelView.setTypeface(labelTypeface, labelTypefaceStyle);
            labelView.setTextColor(labelColor);
        }
        if (ctaView != null) {
            ctaView.setTypeface(ctaTypeface, ctaTypefaceStyle);
            ctaView.setTextColor(ctaColor);
            // Only the call-to-action gets its own background color, drawn behind its text and
            // padding.
            ctaView.setBackgroundColor(ctaBackgroundColor);
        }
    }

    /**
     * Single-row layout. A square icon sits at the start and the badge in the top end corner with
     * the label under it. The call-to-action is placed toward the start of those, and the title
     * fills the space between the icon and the call-to-action. The body is hidden.
     */
    public final void layoutSmall(Context context) {
        int iconMargin = DisplayUtil.dpToPx(1, context);
        int sideMargin = DisplayUtil.dpToPx(4, context);

        // The icon is square and spans the height minus its top and bottom margins. With
        // containerHeight 150 and a 1 dp margin of 3 px, iconSize is 150 - 6 = 144, so
        // containerHeight must exceed twice the margin for a visible icon.
        final int iconSize = containerHeight - 2 * iconMargin;
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.addRule(ALIGN_PARENT_TOP);
        // The start and end rules exist only from API 17, so older devices fall back to left and
        // right rules, which do not follow right-to-left layout direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            iconParams.addRule(ALIGN_PARENT_START);
        } else {
            iconParams.addRule(ALIGN_PARENT_LEFT);
        }
        iconParams.setMargins(sideMargin, iconMargin, sideMargin, iconMargin);
        iconView.setLayoutParams(iconParams);

        // The badge is a fixed 12 dp square in the top end corner in every layout, and the label
        // and call-to-action anchor to it.
        final int badgeMargin = DisplayUtil.dpToPx(1, context);
        final int badgeSize = DisplayUtil.dpToPx(12, context);
        LayoutParams badgeParams = new LayoutParams(badgeSize, badgeSize);
        badgeParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            badgeParams.addRule(ALIGN_PARENT_END);
        } else {
            badgeParams.addRule(ALIGN_PARENT_RIGHT);
        }
        badgeParams.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
        badgeView.setLayoutParams(badgeParams);

        final int labelMargin = DisplayUtil.dpToPx(1, context);
        // The converted value is already in pixels, which is why setTextSize below is given
        // COMPLEX_UNIT_PX instead of its default scaled unit.
        final float labelTextSize = DisplayUtil.dpToPxFloat(10, context);
        LayoutParams labelViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelViewParams.addRule(BELOW, badgeView.getId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            labelViewParams.addRule(ALIGN_PARENT_END);
        } else {
            labelViewParams.addRule(ALIGN_PARENT_RIGHT);
        }
        labelViewParams.setMargins(labelMargin, labelMargin, labelMargin, labelMargin);
        labelView.setLayoutParams(labelViewParams);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);

        final int ctaMarginSide = DisplayUtil.dpToPx(4, context);
        final int ctaMarginTopBottom = DisplayUtil.dpToPx(1, context);
        final int ctaPaddingSide = DisplayUtil.dpToPx(10, context);
        // Text is half the container height in pixels, for example 25 px in a 50 px container. The
        // button's height is the container height minus its two 1 dp margins.
        final float ctaTextSize = (float) containerHeight / 2;
        LayoutParams ctaParams = new LayoutParams(LayoutParams.WRAP_CONTENT, containerHeight - 2 * ctaMarginTopBottom);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ctaParams.addRule(START_OF, badgeView.getId());
            ctaParams.addRule(START_OF, labelView.getId());
        } else {
            ctaParams.addRule(LEFT_OF, badgeView.getId());
            ctaParams.addRule(LEFT_OF, labelView.getId());
        }
        ctaParams.addRule(CENTER_IN_PARENT);
        ctaParams.addRule(CENTER_VERTICAL);
        ctaParams.setMargins(ctaMarginSide, ctaMarginTopBottom, ctaMarginSide, ctaMarginTopBottom);
        ctaView.setLayoutParams(ctaParams);
        // Gravity centers the text inside the button; the padding widens it only horizontally,
        // because its height is fixed.
        ctaView.setGravity(Gravity.CENTER);
        ctaView.setPadding(ctaPaddingSide, 0, ctaPaddingSide, 0);
        ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaTextSize);

        final float titleTextSize = (float) containerHeight / 2;
        // MATCH_PARENT combined with the end-of-icon and start-of-button rules makes the title
        // fill exactly the gap between those two views.
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.addRule(CENTER_VERTICAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            titleParams.addRule(END_OF, iconView.getId());
            titleParams.addRule(START_OF, ctaView.getId());
        } else {
            titleParams.addRule(RIGHT_OF, iconView.getId());
            titleParams.addRule(LEFT_OF, ctaView.getId());
        }
        titleView.setLayoutParams(titleParams);
        // The title is kept to one line and cut with an ellipsis at the end, so a long title never
        // makes the row taller.
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        // GONE rather than INVISIBLE, so the body takes no space; layoutMedium and layoutLarge set
        // it back to VISIBLE when the layout is redone at a taller size.
        bodyView.setVisibility(GONE);
    }

    /**
     * Two-row layout beside a full-height square icon, with the title on top and a one-line body
     * below. The call-to-action sits in the bottom end corner when fitsWidth is set, and otherwise
     * is centered vertically before the label.
     */
    public final void layoutMedium(Context context) {
        final int iconMargin = DisplayUtil.dpToPx(1, context);
        final int sideMargin = DisplayUtil.dpToPx(4, context);

        final int iconSize = containerHeight - 2 * iconMargin;
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            iconParams.addRule(ALIGN_PARENT_START);
        } else {
            iconParams.addRule(ALIGN_PARENT_LEFT);
        }
        // Unlike layoutSmall, the icon's start margin here is 1 dp, and only its end margin is 4
        // dp.
        iconParams.setMargins(iconMargin, iconMargin, sideMargin, iconMargin);
        iconView.setLayoutParams(iconParams);

        final int badgeMargin = DisplayUtil.dpToPx(1, context);
        final int badgeSize = DisplayUtil.dpToPx(12, context);
        LayoutParams badgeViewParams = new LayoutParams(badgeSize, badgeSize);
        badgeViewParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            badgeViewParams.addRule(ALIGN_PARENT_END);
        } else {
            badgeViewParams.addRule(ALIGN_PARENT_RIGHT);
        }
        badgeViewParams.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
        badgeView.setLayoutParams(badgeViewParams);

        final float labelTextSize = DisplayUtil.dpToPxFloat(10, context);
        final int labelMargin = DisplayUtil.dpToPx(1, context);
        LayoutParams labelViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With fitsWidth the label sits at the top toward the start of the badge, so the title can
        // stop at it; otherwise the label drops below the badge at the end edge.
        if (fitsWidth) {
            labelViewParams.addRule(ALIGN_PARENT_TOP);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                labelViewParams.addRule(START_OF, badgeView.getId());
            } else {
                labelViewParams.addRule(LEFT_OF, badgeView.getId());
            }
        } else {
            labelViewParams.addRule(BELOW, badgeView.getId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                labelViewParams.addRule(ALIGN_PARENT_END);
            } else {
                labelViewParams.addRule(ALIGN_PARENT_RIGHT);
            }
        }
        labelViewParams.setMargins(labelMargin, labelMargin, labelMargin, labelMargin);
        labelView.setLayoutParams(labelViewParams);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);

        final int ctaMarginSide = DisplayUtil.dpToPx(4, context);
        int ctaMarginBottom = DisplayUtil.dpToPx(4, context);
        final int ctaPadding = DisplayUtil.dpToPx(10, context);
        final int marginBottom = DisplayUtil.dpToPx(2, context);
        float ctaTextSize;
        int ctaHeight;
        // Example with containerHeight 150: fitsWidth gives ctaHeight 75 and 37.5 px text;
        // otherwise 150 / 3 * 2 = 100 and 50 px text. The division happens before the multiply, so
        // a height of 100 gives 33 * 2 = 66.
        if (fitsWidth) {
            ctaMarginBottom = DisplayUtil.dpToPx(1, context);
            ctaHeight = containerHeight / 2;
        } else {
            ctaHeight = containerHeight / 3 * 2;
        }
        ctaTextSize = ctaHeight / 2f;
        LayoutParams ctaParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ctaHeight);
        if (fitsWidth) {
            ctaParams.addRule(ALIGN_PARENT_BOTTOM);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ctaParams.addRule(ALIGN_PARENT_END);
            } else {
                ctaParams.addRule(ALIGN_PARENT_RIGHT);
            }
            // In the corner placement the right and bottom margins both use the 1 dp value,
            // keeping the button close to the corner, while the left margin stays 4 dp.
            ctaParams.setMargins(ctaMarginSide, 0, ctaMarginBottom, ctaMarginBottom);
        } else {
            ctaParams.addRule(CENTER_IN_PARENT);
            ctaParams.addRule(CENTER_VERTICAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ctaParams.addRule(START_OF, labelView.getId());
            } else {
                ctaParams.addRule(LEFT_OF, labelView.getId());
            }
            ctaParams.setMargins(ctaMarginSide, 0, ctaMarginSide, ctaMarginBottom);
        }

        ctaView.setLayoutParams(ctaParams);
        ctaView.setGravity(Gravity.CENTER);
        ctaView.setPadding(ctaPadding, 0, ctaPadding, 0);
        ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaTextSize);

        // The title size is containerHeight / 3.5 and its top and bottom margin is containerHeight
        // / 12 in integer division; a 70 px container gives 20 px text and 5 px margins.
        final float titleTextSize = containerHeight / 3.5f;
        final int margin = DisplayUtil.dpToPx(4, context);
        int titleMarginVertical = containerHeight / 12;

        LayoutParams titleViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleViewParams.addRule(ALIGN_PARENT_TOP);
        if (fitsWidth) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleViewParams.addRule(END_OF, iconView.getId());
                titleViewParams.addRule(START_OF, labelView.getId());
            } else {
                titleViewParams.addRule(RIGHT_OF, iconView.getId());
                titleViewParams.addRule(LEFT_OF, labelView.getId());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleViewParams.addRule(END_OF, iconView.getId());
                titleViewParams.addRule(START_OF, ctaView.getId());
            } else {
                titleViewParams.addRule(RIGHT_OF, iconView.getId());
                titleViewParams.addRule(LEFT_OF, ctaView.getId());
            }
        }
        titleViewParams.setMargins(0, titleMarginVertical, 0, titleMarginVertical);
        titleView.setLayoutParams(titleViewParams);
        titleView.setLines(1);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        // Body text is a quarter of the height, 17.5 px for a 70 px container. The body hangs
        // below the title, is pinned to the bottom edge and runs from the icon to the
        // call-to-action.
        final float bodyTextSize = containerHeight / 4f;
        int bodyMargin = DisplayUtil.dpToPx(4, context);
        final int bodyMarginBottom = DisplayUtil.dpToPx(4, context);
        LayoutParams bodyViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (fitsWidth) {
            bodyViewParams.addRule(BELOW, titleView.getId());
            bodyViewParams.addRule(ALIGN_PARENT_BOTTOM);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                bodyViewParams.addRule(END_OF, iconView.getId());
                bodyViewParams.addRule(START_OF, ctaView.getId());
            } else {
                bodyViewParams.addRule(RIGHT_OF, iconView.getId());
                bodyViewParams.addRule(LEFT_OF, ctaView.getId());
            }
        } else {
            bodyViewParams.addRule(BELOW, titleView.getId());
            bodyViewParams.addRule(ALIGN_PARENT_BOTTOM);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                bodyViewParams.addRule(END_OF, iconView.getId());
                bodyViewParams.addRule(START_OF, ctaView.getId());
            } else {
                bodyViewParams.addRule(RIGHT_OF, iconView.getId());
                bodyViewParams.addRule(LEFT_OF, ctaView.getId());
            }
        }
        bodyViewParams.setMargins(0, 0, 0, bodyMarginBottom);
        bodyView.setLayoutParams(bodyViewParams);
        bodyView.setLines(1);
        bodyView.setGravity(Gravity.CENTER_VERTICAL);
        bodyView.setEllipsize(TextUtils.TruncateAt.END);
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);
        // Undoes the GONE set by layoutSmall when the same view is laid out again at a taller
        // size.
        bodyView.setVisibility(VISIBLE);
    }

    /**
     * Here the icon, margins, title, body and call-to-action all scale with containerHeight
     * instead of fixed dp; only the badge and label keep dp sizes.
     */
    public final void layoutLarge(Context context) {
        final int margin = containerHeight / 24;
        int sideMargin;
        int iconMargin;
        int iconSize;
        // Example with containerHeight 240: fitsWidth gives 10 px margins and an iconSize of 240 /
        // 4 * 3 - 20 = 160, leaving 60 px below for the 240 / 4 call-to-action bar. Otherwise the
        // margins are 30 px and iconSize is 240 / 8 * 6 = 180, which fills the height with
        // margins.
        if (fitsWidth) {
            sideMargin = containerHeight / 24;
            iconMargin = containerHeight / 24;
            iconSize = containerHeight / 4 * 3 - iconMargin * 2;
        } else {
            sideMargin = containerHeight / 8;
            iconMargin = containerHeight / 8;
            iconSize = containerHeight / 8 * 6;
        }

        // Large size
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            iconParams.addRule(ALIGN_PARENT_START);
        } else {
            iconParams.addRule(ALIGN_PARENT_LEFT);
        }
        iconParams.setMargins(iconMargin, iconMargin, sideMargin, iconMargin);
        iconView.setLayoutParams(iconParams);

        final int badgeMargin = DisplayUtil.dpToPx(1, context);
        final int badgeSize = DisplayUtil.dpToPx(12, context);
        LayoutParams badgeViewParams = new LayoutParams(badgeSize, badgeSize);
        badgeViewParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            badgeViewParams.addRule(ALIGN_PARENT_END);
        } else {
            badgeViewParams.addRule(ALIGN_PARENT_RIGHT);
        }
        badgeViewParams.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
        badgeView.setLayoutParams(badgeViewParams);

        final float labelTextSize = DisplayUtil.dpToPxFloat(10, context);
        final int labelMargin = DisplayUtil.dpToPx(1, context);
        LayoutParams labelViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelViewParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            labelViewParams.addRule(START_OF, badgeView.getId());
        } else {
            labelViewParams.addRule(LEFT_OF, badgeView.getId());
        }
        labelViewParams.setMargins(labelMargin, labelMargin, labelMargin, labelMargin);
        labelView.setLayoutParams(labelViewParams);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);

        final float titleTextSize;
        final int titleMarginVertical;
        // The title size is one sixth of the height in both cases, 40 px for 240; only its
        // vertical margin changes, 10 px versus 30 px.
        if (fitsWidth) {
            titleMarginVertical = containerHeight / 24;
            titleTextSize = containerHeight / 6f;
        } else {
            titleMarginVertical = containerHeight / 8;
            titleTextSize = containerHeight / 6f;
        }

        LayoutParams titleViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleViewParams.addRule(ALIGN_PARENT_TOP);
        if (fitsWidth) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleViewParams.addRule(END_OF, iconView.getId());
                titleViewParams.addRule(START_OF, labelView.getId());
            } else {
                titleViewParams.addRule(RIGHT_OF, iconView.getId());
                titleViewParams.addRule(LEFT_OF, labelView.getId());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleViewParams.addRule(END_OF, iconView.getId());
                titleViewParams.addRule(START_OF, ctaView.getId());
            } else {
                titleViewParams.addRule(RIGHT_OF, iconView.getId());
                titleViewParams.addRule(LEFT_OF, ctaView.getId());
            }
        }
        titleViewParams.setMargins(0, titleMarginVertical, 0, titleMarginVertical);
        titleView.setLayoutParams(titleViewParams);
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        final float bodyTextSize;
        final int bodyMarginBottom;
        // With fitsWidth the body is smaller, one seventh of the height. The containerHeight / 24
        // value goes into the right-margin slot of setMargins below.
        if (fitsWidth) {
            bodyTextSize = containerHeight / 7f;
            bodyMarginBottom = containerHeight / 24;
        } else {
            bodyTextSize = containerHeight / 6f;
            bodyMarginBottom = 0;
        }

        LayoutParams bodyViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The body spans two lines under the title; with fitsWidth it reaches the parent's end
        // edge, otherwise it stops at the call-to-action.
        bodyViewParams.addRule(BELOW, titleView.getId());
        if (fitsWidth) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                bodyViewParams.addRule(END_OF, iconView.getId());
                bodyViewParams.addRule(ALIGN_PARENT_END);
            } else {
                bodyViewParams.addRule(RIGHT_OF, iconView.getId());
                bodyViewParams.addRule(ALIGN_PARENT_RIGHT);
            }
            bodyViewParams.setMargins(0, 0, bodyMarginBottom, 0);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                bodyViewParams.addRule(END_OF, iconView.getId());
                bodyViewParams.addRule(START_OF, ctaView.getId());
            } else {
                bodyViewParams.addRule(RIGHT_OF, iconView.getId());
                bodyViewParams.addRule(LEFT_OF, ctaView.getId());
            }
        }
        bodyView.setLayoutParams(bodyViewParams);
        bodyView.setLines(2);
        bodyView.setEllipsize(TextUtils.TruncateAt.END);
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);
        bodyView.setVisibility(VISIBLE);

        int ctaPadding = DisplayUtil.dpToPx(10, context);
        int paddingTopBottom = DisplayUtil.dpToPx(2, context);
        int ctaMarginSide = DisplayUtil.dpToPx(4, context);
        int ctaMarginBottom = DisplayUtil.dpToPx(4, context);
        float ctaTextSize;
        int ctaHeight;
        int ctaWidth;
        // Example with containerHeight 240: fitsWidth gives a 60 px full-width bar whose text is
        // 60 minus twice the 2 dp value. Otherwise ctaHeight is 240 / 7 * 3 = 34 * 3 = 102, and
        // ctaHeight / 2 is integer division, giving 51 px text.
        if (fitsWidth) {
            ctaHeight = containerHeight / 4;
            ctaTextSize = ctaHeight - 2 * paddingTopBottom;
            ctaMarginSide = 0;
            ctaWidth = LayoutParams.MATCH_PARENT;
        } else {
            ctaHeight = containerHeight / 7 * 3;
            ctaTextSize = ctaHeight / 2;
            ctaMarginBottom = 0;
            ctaMarginSide = containerHeight / 8;
            ctaWidth = LayoutParams.WRAP_CONTENT;
        }
        LayoutParams ctaParams = new LayoutParams(ctaWidth, ctaHeight);
        if (fitsWidth) {
            ctaParams.addRule(ALIGN_PARENT_BOTTOM);
            // The bar spans both parent edges and sits at the bottom under the icon. Its padding
            // is cleared so padding set by an earlier layout pass does not remain.
            ctaParams.addRule(BELOW, iconView.getId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ctaParams.addRule(ALIGN_PARENT_END);
                ctaParams.addRule(ALIGN_PARENT_START);
            } else {
                ctaParams.addRule(ALIGN_PARENT_RIGHT);
                ctaParams.addRule(ALIGN_PARENT_LEFT);
            }
            ctaView.setLayoutParams(ctaParams);
            ctaView.setPadding(0, 0, 0, 0);
        } else {
            // Otherwise the button is centered vertically at the end edge, with containerHeight /
            // 8 side margins and 10 dp horizontal padding.
            ctaParams.addRule(CENTER_IN_PARENT);
            ctaParams.addRule(CENTER_VERTICAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ctaParams.addRule(ALIGN_PARENT_END);
                ctaParams.setMargins(ctaMarginSide, 0, ctaMarginSide, 0);
            } else {
                ctaParams.addRule(ALIGN_PARENT_RIGHT);
                ctaParams.setMargins(ctaMarginSide, 0, ctaMarginSide, 0);
            }
            ctaView.setLayoutParams(ctaParams);
            ctaView.setPadding(ctaPadding, 0, ctaPadding, 0);
        }
        ctaView.setGravity(Gravity.CENTER);
        ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaTextSize);
    }

    /**
     * Entry point for sizing: it stores the size, chooses the layout and applies styles. It can be
     * called again when the size changes, but only after setAdSize.
     */
    public void layoutForSize(Context context, int width, int height) {
        containerWidth = width;
        containerHeight = height;
        // A height of -3 is resolved in dp depending on the screen
        int adHeight;
        if (adSize.getHeight() == -3) {
            adHeight = adSize.getHeightInDpiDependingOnScreen(context);
        } else {
            adHeight = adSize.getHeight();
        }
        // The ad width is in pixels, so it is compared directly with the container width;
        // containerWidth 720 against adWidth 960 sets fitsWidth to true.
        int adWidth = adSize.getWidthInPixelsDependingOnScreen(context);
        // Set fitsWidth flag to decide on horizontal layout
        fitsWidth = containerWidth <= adWidth;
        // Depending on height select layout
        if (adHeight < 50) {
            // A height of 49 picks the small layout, 50 through 89 picks the medium one, and 90 or
            // more picks the large one.
            layoutSmall(context);
        } else if (adHeight >= 50 && adHeight < 90) {
            layoutMedium(context);
        } else {
            layoutLarge(context);
        }
        // Styles run last, after the chosen layout method, so colors and typefaces are reapplied
        // on every layout pass.
        applyStyles();
    }
}
