/*
 * Builds a full-width guide screen entirely in code. It has a header row with the app's icon and
 * label, above a scroll view that holds a caution line, an explanation, three step images, boxed
 * step captions joined by arrows, instruction texts and a fix button; all texts are looked up from
 * GuideStrings by key. The constructor fixes the build order: dimensions and strings come first
 * because every factory reads them, then the fix button, which createMainLayout adds, then the
 * layouts. Images are decoded from classpath resources through loadImageInto, which caches them in
 * a static map. Several icons register a one-shot global layout listener that copies one measured
 * side onto the other to make them square.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UnknownSourcesGuideView {

    /**
     * Fixed palette in RGB; none of these colors is read from the app's theme.
     */
    public static final int colorPrimaryDark = Color.rgb(0, 96, 100);
    public static final int colorAccent = Color.rgb(0, 172, 193);
    public static final int colorDivider = Color.rgb(207, 216, 220);

    /**
     * Fill of the rounded boxes behind the step captions.
     */
    public static final int colorWarning = Color.rgb(255, 108, 74);

    /**
     * Normal state of the fix button, the same value as colorAccent.
     */
    public static final int colorButton = colorAccent;
    /**
     * Focused and pressed shades used by the fix button's state drawable.
     */
    public static final int colorButtonFocused = Color.rgb(0, 151, 156);
    public static final int colorButtonPressed = Color.rgb(0, 131, 141);

    public static final int colorBackground = Color.rgb(235, 235, 235);
    public static final int colorBorder = Color.rgb(214, 214, 214);

    /**
     * Static, so decoded bitmaps are shared by every instance and kept beyond the life of any one
     * view; keyed by resource name, and no entry is ever removed here.
     */
    public static final Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

    /**
     * Outermost container from the constructor, holding the header and then the scroll view.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout mainLayout;
    public final LinearLayout contentLayout;
    /**
     * Built before the layouts because createMainLayout adds this same instance at the bottom of
     * the guide body; no click listener is set here.
     */
    public final Button fixButton;
    /**
     * Pixel sizes derived from the display metrics; every factory reads it, so it must be assigned
     * before any of them runs.
     */
    public final GuideDimensions dimens;
    public final GuideStrings strings;
    public final Activity activity;

    public UnknownSourcesGuideView(Activity activity) {

        this.activity = activity;
        // Must run first: createFixButton and every layout factory read dimens.
        dimens = new GuideDimensions(UnknownSourcesGuideView.getDisplayMetrics(activity));
        // Also needed before createFixButton, which looks up its label here.
        strings = new GuideStrings();
        // Must exist before createMainLayout, which adds this field and would otherwise add null.
        fixButton = createFixButton();

        rootLayout = createRootLayout();
        contentLayout = createContentLayout();
        // The guide's content, shown in the scroll view below the header.
        mainLayout = createMainLayout();
        contentLayout.addView(mainLayout);

        // The header is added before the scroll view, so it stays above the scrolling area and
        // does not scroll.
        rootLayout.addView(createHeaderLayout());

        // A ScrollView takes a single child, so contentLayout is the one child and wraps
        // mainLayout.
        ScrollView scrollView = createScrollView();
        scrollView.addView(contentLayout);

        rootLayout.addView(scrollView);
    }

    /**
     * Static so the constructor can call it before dimens exists; it fills the metrics from the
     * default display of the activity's window manager.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics;
    }

    /**
     * Fixed-width gap with weight 0, so weighted siblings share only the width that is left over.
     * On a 1080 px wide screen, for example, each spacer is 1080 / 10 = 108 px, and two spacers in
     * a row take 216 px.
     */
    public final LinearLayout createSpacer() {

        LinearLayout layout = createVerticalLayout();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimens.screenWidth / 10, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 0;
        layoutParams.gravity = Gravity.CENTER;

        layout.setLayoutParams(layoutParams);

        return layout;
    }

    /**
     * Base for most containers; applies the standard padding on all four sides, which many callers
     * then set back to zero.
     */
    public LinearLayout createVerticalLayout() {

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dimens.horizontalPadding, dimens.verticalPadding, dimens.horizontalPadding, dimens.verticalPadding);

        return layout;
    }

    public LinearLayout createHorizontalLayout() {

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(dimens.horizontalPadding, dimens.verticalPadding, dimens.horizontalPadding, dimens.verticalPadding);

        return layout;
    }

    public LinearLayout createDividerLayout() {

        LinearLayout divider = createHorizontalLayout();
        divider.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dimens.dividerHeight);
        dividerLayoutParams.setMargins(dimens.horizontalMargin, dimens.verticalMargin, dimens.horizontalMargin, dimens.verticalMargin);
        divider.setLayoutParams(dividerLayoutParams);
        divider.setBackgroundColor(colorDivider);

        return divider;
    }

    /**
     * Width is fixed to the screen width in pixels and height fills the parent; children are
     * centered horizontally.
     */
    public final LinearLayout createRootLayout() {

        LinearLayout rootLayout = new LinearLayout(activity);
        rootLayout.setPadding(0, 0, 0, 0);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(dimens.screenWidth, LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        return rootLayout;
    }

    /**
     * Screen-wide with a height that wraps its content, so the scroll view has something to scroll
     * once the guide is taller than the space it is given.
     */
    public final LinearLayout createContentLayout() {

        LinearLayout layout = createVerticalLayout();

        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(dimens.screenWidth, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(contentLayoutParams);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);

        return layout;
    }

    public final LinearLayout createHeaderLayout() {

        LinearLayout layout = createHeaderRow();
        layout.addView(createHeaderIcon());
        layout.addView(createHeaderTitle());

        return layout;
    }

    /**
     * Built directly rather than through createHorizontalLayout, but with the same padding, on the
     * dark primary background.
     */
    public final LinearLayout createHeaderRow() {

        final LinearLayout layout = new LinearLayout(activity);

        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(dimens.screenWidth, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(headerLayoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        layout.setBackgroundColor(colorPrimaryDark);

        layout.setPadding(dimens.horizontalPadding, dimens.verticalPadding, dimens.horizontalPadding, dimens.verticalPadding);

        return layout;
    }

    public final ImageView createHeaderIcon() {

        final ImageView icon = new ImageView(activity);

        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        iconLayoutParams.gravity = Gravity.CENTER;
        iconLayoutParams.rightMargin = dimens.iconMargin;
        icon.setLayoutParams(iconLayoutParams);
        // Shows the application's own icon resource taken from its ApplicationInfo.
        icon.setImageResource(activity.getApplicationInfo().icon);

        // Keeps the icon square once its width is known.
        icon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Removed before doing anything else, so this runs once instead of on every later
                // layout pass.
                icon.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Height is copied from the measured width. Changing the params object alone only
                // takes effect when a later layout pass reads it.
                icon.getLayoutParams().height = icon.getWidth();
            }
        });

        return icon;
    }

    public final TextView createHeaderTitle() {

        // loadLabel resolves the application's label through the PackageManager; toString drops
        // any styling.
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();

        TextView title = createTextView(dimens.titleTextSize, Color.WHITE, Gravity.START, appName);
        title.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        return title;
    }

    /**
     * Shared text factory. The size is in dp, not sp, so it does not follow the user's font scale.
     * It attaches MATCH_PARENT by WRAP_CONTENT LinearLayout params, which several callers then
     * change in place or replace.
     */
    public TextView createTextView(int textSize, int textColor, int gravity, String text) {

        TextView textView = new TextView(activity);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);

        textView.setGravity(gravity);

        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        return textView;
    }

    public TextView createNoteText(String text) {

        TextView view = createTextView(dimens.mediumTextSize, Color.BLACK, Gravity.CENTER_HORIZONTAL, text);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dimens.verticalMargin, 0, dimens.verticalMargin);

        view.setLayoutParams(layoutParams);

        return view;
    }

    public final ScrollView createScrollView() {

        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(dimens.screenWidth, LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    /**
     * The order of the addView calls sets the order on screen from top to bottom: caution line,
     * explanation, steps block, fix button.
     */
    public final LinearLayout createMainLayout() {

        LinearLayout layout = createVerticalLayout();
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        layout.addView(createCautionSection());
        layout.addView(createOpenFileText());
        layout.addView(createStepsContainer());

        layout.addView(fixButton);

        return layout;
    }

    /**
     * Stacks three rows with zero side padding. Each row alternates three weight-1 cells with two
     * spacers of the same width, so the image, caption and instruction columns line up. For a row
     * W px wide with 108 px spacers, each cell gets (W − 216) / 3.
     */
    public final LinearLayout createStepsContainer() {

        LinearLayout container = createVerticalLayout();

        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerLayoutParams.setMargins(0, dimens.verticalMargin, 0, dimens.verticalMargin);
        container.setPadding(0, 0, 0, 0);
        container.setLayoutParams(containerLayoutParams);

        container.addView(createStepIconsLayout());
        container.addView(createStepTextsLayout());
        container.addView(createInstructionsLayout());

        return container;
    }

    public final LinearLayout createInstructionsLayout() {

        LinearLayout layout = createHorizontalLayout();
        layout.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams instructionLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        instructionLayoutParams.setMargins(0, 0, 0, dimens.verticalMargin);

        layout.setGravity(Gravity.TOP | Gravity.CENTER);

        // Picks the message by platform level with the same check as createOpenFileText, so both
        // texts describe the same settings screen.
        layout.addView(createCenteredTextRow(Util.isIceCreamSandwichPlus() ? strings.get("go_to_settings_security_msg") : strings.get("go_to_settings_apps_msg")));
        layout.addView(createSpacer());
        layout.addView(createCenteredTextRow(strings.get("enable_unknown_sources_msg")));
        layout.addView(createSpacer());
        layout.addView(createCenteredTextRow(strings.get("go_back_and_tap_install_msg")));

        return layout;
    }

    public final LinearLayout createCautionSection() {

        LinearLayout section = createCautionRow();

        section.addView(createCautionIcon());
        section.addView(createCautionText());

        return section;
    }

    public final LinearLayout createCautionRow() {

        LinearLayout layout = createHorizontalLayout();

        LinearLayout.LayoutParams cautionLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cautionLayoutParams.bottomMargin = dimens.verticalMargin;
        layout.setLayoutParams(cautionLayoutParams);
        layout.setGravity(Gravity.CENTER);

        return layout;
    }

    /**
     * Loads the image before registering the listener; the square sizing below does not depend on
     * the bitmap.
     */
    public final ImageView createCautionIcon() {

        final ImageView icon = new ImageView(activity);

        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        iconLayoutParams.gravity = Gravity.CENTER;
        iconLayoutParams.rightMargin = dimens.horizontalMargin;
        icon.setLayoutParams(iconLayoutParams);

        loadImageInto(icon, "caution_icon.png");

        // Keeps the icon square once its height is known.
        icon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                icon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Width follows height here, the reverse of the header icon, because the height
                // comes from the row through MATCH_PARENT.
                icon.getLayoutParams().width = icon.getHeight();
            }
        });

        return icon;
    }

    public final TextView createCautionText() {

        TextView view = createTextView(dimens.largeTextSize, Color.BLACK, Gravity.CENTER, strings.get("caution_msg"));

        // Narrowed to wrap its text, so the row's center gravity centers the icon and the text
        // together.
        view.getLayoutParams().width = LayoutParams.WRAP_CONTENT;

        return view;
    }

    public final TextView createOpenFileText() {

        TextView view = createTextView(dimens.mediumTextSize, Color.BLACK, Gravity.CENTER_HORIZONTAL,
                Util.isIceCreamSandwichPlus() ?
                    strings.get("to_open_file_from_security_settings_msg")
                    : strings.get("to_open_file_from_security_apps_settings_msg"));

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(textLayoutParams);

        return view;
    }

    public final Button createFixButton() {

        // White label on a state drawable built from the normal, focused and pressed button
        // colors.
        Button button = createButton(Color.WHITE, createStateDrawable(colorButton, colorButtonFocused, colorButtonPressed), strings.get("fix_it_msg"));

        // The cast holds because createButton always sets LinearLayout.LayoutParams; the margin is
        // changed on that same params object.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.topMargin = dimens.verticalMargin;

        return button;
    }

    public final LinearLayout createStepIconsLayout() {

        LinearLayout layout = createHorizontalLayout();
        layout.setPadding(0, 0, 0, 0);

        layout.addView(createStepImage("1step_caution_icon.png"));
        layout.addView(createSpacer());
        layout.addView(createStepImage("2step_caution_icon.png"));
        layout.addView(createSpacer());
        layout.addView(createStepImage("3step_caution_icon.png"));

        return layout;
    }

    public final LinearLayout createStepTextsLayout() {

        LinearLayout layout = createHorizontalLayout();
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, 0, 0, 0);

        layout.addView(createStepRow(strings.get("step_1_msg")));
        layout.addView(createArrowLayout());
        layout.addView(createStepRow(strings.get("step_2_msg")));
        layout.addView(createArrowLayout());
        layout.addView(createStepRow(strings.get("step_3_msg")));

        return layout;
    }

    /**
     * Takes an equal share of the row's width through weight 1, fills the row's height, and
     * centers its child.
     */
    public final LinearLayout createWeightedCenteredLayout() {

        LinearLayout layout = createVerticalLayout();
        layout.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1;
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER);

        return layout;
    }

    /**
     * Same weight-1 share, but its height wraps the content and its child gravity is left at the
     * default.
     */
    public final LinearLayout createWeightedLayout() {

        LinearLayout layout = createVerticalLayout();
        layout.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1;
        layout.setLayoutParams(layoutParams);

        return layout;
    }

    /**
     * Uses a spacer as the arrow's cell, so the arrow column has exactly the width of the gaps in
     * the image and instruction rows.
     */
    public final LinearLayout createArrowLayout() {

        LinearLayout layout = createSpacer();
        layout.addView(createArrowIcon());

        return layout;
    }

    public final ImageView createArrowIcon() {

        ImageView image = new ImageView(activity);

        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        imageLayoutParams.gravity = Gravity.CENTER;
        image.setLayoutParams(imageLayoutParams);
        // CENTER_INSIDE together with adjustViewBounds scales the arrow down to fit without
        // cropping, and never enlarges it.
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setAdjustViewBounds(true);

        loadImageInto(image, "step_arrow.png");

        return image;
    }

    public final LinearLayout createCenteredTextRow(String text) {

        LinearLayout layout = createWeightedLayout();
        layout.addView(createHeadingText(text));

        return layout;
    }

    /**
     * Small white text on a rounded colorWarning box, with its own box padding and full cell
     * width.
     */
    public final TextView createBoxedText(String text) {

        TextView view = createTextView(dimens.smallTextSize, Color.WHITE, Gravity.CENTER, text);
        view.setPadding(dimens.boxHorizontalPadding, dimens.boxVerticalPadding, dimens.boxHorizontalPadding, dimens.boxVerticalPadding);

        view.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        view.setBackgroundDrawable(createRoundedBackground());

        return view;
    }

    public final LinearLayout createStepRow(String text) {

        LinearLayout layout = createWeightedCenteredLayout();
        layout.addView(createBoxedText(text));

        return layout;
    }

    /**
     * Gets an equal share of the row through weight 1 and then becomes square through the layout
     * listener below; padding is on the top and sides only.
     */
    public final ImageView createStepImage(String assetPath) {

        final ImageView image = new ImageView(activity);

        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageLayoutParams.gravity = Gravity.CENTER;
        imageLayoutParams.weight = 1;
        image.setLayoutParams(imageLayoutParams);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setAdjustViewBounds(true);

        image.setPadding(dimens.stepIconPadding, dimens.stepIconPadding, dimens.stepIconPadding, 0);

        // Keeps the image square once its width is known.
        image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                image.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Height is set to the measured width, so each step image ends up as a square with
                // the width of its column.
                image.getLayoutParams().height = image.getWidth();
            }
        });

        loadImageInto(image, assetPath);

        return image;
    }

    public final TextView createHeadingText(String text) {

        TextView view = createTextView(dimens.smallTextSize, Color.BLACK, Gravity.TOP | Gravity.CENTER, text);
        view.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        return view;
    }

    public TextView createSubtitleText(String text) {

        TextView view = createTextView(dimens.largeTextSize, Color.BLACK, Gravity.CENTER_HORIZONTAL, text);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dimens.verticalMargin, 0, dimens.verticalMargin);

        view.setLayoutParams(layoutParams);

        return view;
    }

    /**
     * On a cache hit it sets the stored bitmap and returns. On a miss it decodes the resource,
     * caches only a non-null result, and then sets it. A failed decode leaves the view without an
     * image, and because null is never stored, the next call tries to decode again.
     */
    public final void loadImageInto(ImageView imageView, String assetPath) {

        Bitmap bitmap = bitmapCache.get(assetPath);

        if (bitmap != null) {

            imageView.setImageBitmap(bitmap);

            return;
        }

        bitmap = loadBitmap(assetPath);

        if (bitmap == null) {

            return;
        }

        bitmapCache.put(assetPath, bitmap);

        imageView.setImageBitmap(bitmap);
    }

    // Decodes a bitmap bundled as a classpath resource; returns null on any failure.
    public final Bitmap loadBitmap(String fileName) {

        try {

            // getResourceAsStream resolves a name without a leading slash relative to this class's
            // package, so the PNG files must sit next to this class as resources.
            InputStream inputStream = Util.checkNotNull(getClass().getResourceAsStream(fileName), "Cannot find resource %s", fileName);

            try {

                return Util.checkNotNull(BitmapFactory.decodeStream(inputStream), "Cannot decode resource %s", fileName);

            } finally {

                // Closed in finally, so the stream is released whether decoding returns or throws.
                inputStream.close();
            }

        } catch (Throwable e) {

            // Catching Throwable also covers errors raised while decoding; the message is logged
            // as a warning, and null tells loadImageInto that loading failed.
            AdClientLog.w(getClass().getSimpleName(), e.getMessage(), null);

            return null;
        }
    }

    public final Drawable createRoundedBackground() {

        float[] radii = new float[8];
        // The eight values are the x and y radii of the four corners, all 20 px and not scaled by
        // dimens.
        Arrays.fill(radii, 20);

        RoundRectShape borderShape = new RoundRectShape(radii, null, null);
        ShapeDrawable border = new ShapeDrawable(borderShape);
        border.getPaint().setStyle(Paint.Style.FILL);
        border.getPaint().setColor(colorWarning);

        return border;
    }

    public Button createButton(int textColor, Drawable background, String text) {

        Button button = new Button(activity);

        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dimens.largeTextSize);
        button.setBackgroundDrawable(background);

        // One third of the screen width, for example 360 px on a 1080 px wide screen, centered
        // horizontally in its parent.
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(dimens.screenWidth / 3, LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        button.setLayoutParams(buttonLayoutParams);
        button.setPadding(0, dimens.buttonVerticalPadding, 0, dimens.buttonVerticalPadding);

        return button;
    }

    /**
     * Order matters because StateListDrawable uses the first matching entry: pressed wins over
     * focused, and the empty state set, which matches any state, must come last.
     */
    public static Drawable createStateDrawable(int normalColor, int focusedColor, int pressedColor) {

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, createColorDrawable(pressedColor));
        drawable.addState(new int[]{android.R.attr.state_focused}, createColorDrawable(focusedColor));
        drawable.addState(new int[0], createColorDrawable(normalColor));

        return drawable;
    }

    /**
     * Plain rectangle filled with a single color, used for each state of the button background.
     */
    public static ShapeDrawable createColorDrawable(int color) {

        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setColor(color);

        return drawable;
    }
}
