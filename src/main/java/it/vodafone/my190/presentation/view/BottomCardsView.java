/*
 * Shows server-defined cards in a ViewFlipper that grows from zero height to a fixed dimension
 * when data arrives and shrinks back when the data is empty. Only two child views exist, whatever
 * the number of cards. Each time the out-animation ends, the next card index is loaded into
 * whichever child is now hidden. Each card is either inline HTML or an http(s) URL in a WebView,
 * with up to two server-styled buttons. A button opens its URL, or else moves to the next card
 * (collapsing on the last one), and reports the click to the BannerListener.
 */
package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.util.BannerListener;
import it.vodafone.my190.util.Logger;
import it.vodafone.my190.model.net.bottomcards.model.BottomCardButton;
import it.vodafone.my190.model.net.bottomcards.model.BottomCardData;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.utils.UrlValidator;

import java.util.ArrayList;
import java.util.List;

public class BottomCardsView extends ViewFlipper {

    private final static String TAG = BottomCardsView.class.getSimpleName();

    /**
     * Data
     */
    private List<BottomCardData> cards = new ArrayList<>();
    /**
     * Index of the card most recently loaded into a child view. It keeps growing and is reduced
     * modulo the card count in setCardView.
     */
    private int currentCardIndex = 0;
    /**
     * Set as soon as an expand animation starts and cleared as soon as a collapse starts, not when
     * they finish.
     */
    private boolean expanded = false;
    private boolean hasData = false;

    /**
     * The two children that are recycled: one is displayed while the other holds the next card.
     */
    private View firstCardView;
    private View secondCardView;

    private static boolean initialized = false;
    private BannerListener bannerListener;

    public interface SizeChangeListener {
        void onExpanded(BottomCardsView card);

        void onCollapsed(BottomCardsView card);

        void onExpanding(BottomCardsView card, int height);

        void onCollapsing(BottomCardsView card, int height);
    }

    /**
     * Size change listener
     */
    private SizeChangeListener sizeChangeListener;

    private int collapsedHeight = 0;
    private int expandedHeight;


    public BottomCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {

        // With auto start off, the flipper moves on only when showNext is called. In this class,
        // that call comes from a button that has no URL.
        setAutoStart(false);

        setInAnimation(context, R.anim.bottom_card_slide_in);
        setOutAnimation(context, R.anim.bottom_card_slide_out);

        getInAnimation().setAnimationListener(inAnimationListener);
        // The out-animation listener drives recycling: when it ends, the next card is loaded into
        // the child that has just been hidden.
        getOutAnimation().setAnimationListener(outAnimationListener);

        collapsedHeight = 0;
        expandedHeight = getResources().getDimensionPixelSize(R.dimen.home_bottom_card_height);

        // The view starts at zero height, so nothing is shown until setData supplies cards and
        // expand runs.
        setHeight(collapsedHeight);
        rebuildCards();
    }

    private void rebuildCards() {

        // Cleared on every rebuild. Since setData sets it just before refresh, it is true only
        // between those two calls.
        hasData = false;

        removeAllViews();

        firstCardView = null;
        secondCardView = null;
        currentCardIndex = 0;

        // Both children are inflated even for a single card. In that case index 1 modulo 1 is 0,
        // so both show the same card.
        if (cards.size() > 0) {

            // creo la prima view
            firstCardView = LayoutInflater.from(getContext()).inflate(R.layout.home_bottom_card, this, false);
            setupWebView(firstCardView);
            addView(firstCardView);

            // creo la seconda view
            secondCardView = LayoutInflater.from(getContext()).inflate(R.layout.home_bottom_card, this, false);
            setupWebView(secondCardView);
            addView(secondCardView);

            // visualizzo la prima card
            showFirstCard();

            // imposto la seconda card
            currentCardIndex++;
            // For example, with three cards the displayed first child gets card 0 and the second
            // child is preloaded with card 1.
            advanceCard();
        }
    }

    /**
     * Animates the height from zero to expandedHeight and the alpha from 0 to 1. It reports every
     * frame to the listener and calls onExpanded on the final frame. Calling it while already
     * expanded does nothing.
     */
    private void expand() {

        if (!expanded) {
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {

                    // Height grows linearly with the interpolated time. For example, with an
                    // expandedHeight of 200 px at time 0.5 the height is 100.
                    getLayoutParams().height = interpolatedTime == 1 ? expandedHeight : (int) (expandedHeight * interpolatedTime);
                    setAlpha(interpolatedTime);
                    // Changing the layout params height has no visible effect until layout runs
                    // again, so every frame requests it.
                    requestLayout();
                    if (sizeChangeListener != null) {
                        sizeChangeListener.onExpanding(BottomCardsView.this, getLayoutParams().height);
                        if (interpolatedTime == 1) {
                            sizeChangeListener.onExpanded(BottomCardsView.this);
                        }
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            a.setDuration(getResources().getInteger(R.integer.bottom_card_animation_enter_exit_duration));
            a.setInterpolator(new FastOutSlowInInterpolator());
            startAnimation(a);
            // Set right after the animation starts, so a second expand call during the animation
            // is ignored.
            expanded = true;
        }
    }

    private void collapse() {

        if (expanded) {

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // For example, with an expandedHeight of 200, a collapsedHeight of 0 and time
                    // 0.25, the height is 200 − 50 = 150. At time 1 it is exactly collapsedHeight.
                    getLayoutParams().height = interpolatedTime == 1 ? collapsedHeight : expandedHeight - (int) ((expandedHeight - collapsedHeight) * interpolatedTime);
                    setAlpha(1f - interpolatedTime);
                    requestLayout();

                    if (sizeChangeListener != null) {
                        sizeChangeListener.onCollapsing(BottomCardsView.this, getLayoutParams().height);
                        if (interpolatedTime == 1) {
                            sizeChangeListener.onCollapsed(BottomCardsView.this);
                        }
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setDuration(getResources().getInteger(R.integer.bottom_card_animation_enter_exit_duration));
            a.setInterpolator(new FastOutSlowInInterpolator());

            startAnimation(a);
            expanded = false;
        }
    }

    /**
     * If no layout params are attached yet, it creates MATCH_PARENT/WRAP_CONTENT params first,
     * then overwrites only the height.
     */
    private void setHeight(int h) {
        ViewGroup.LayoutParams lp = getLayoutParams();

        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        lp.height = h;

        setLayoutParams(lp);
    }

    /**
     * Imposto i dati
     */
    public void setData(List<BottomCardData> cards) {
        Logger.debug(TAG, "setData: " + cards);

        // Copied into this view's own list. With null or empty input, refresh removes the card
        // views and collapses.
        this.cards.clear();

        if (cards != null && cards.size() > 0) {
            this.cards.addAll(cards);
            hasData = true;
        }

        refresh();
    }

    /**
     * Restituisce la lista dei dati
     */
    public List<BottomCardData> getBottomCardList() {
        // Returns the internal list itself, which setCardView and the click handlers index into.
        return cards;
    }

    /**
     * Listener per il cambiamento di altezza
     */
    public void setSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Aggiorno lo stato
     */
    private void refresh() {
        // Both branches rebuild the children. Expand and collapse each check the expanded flag
        // themselves, so a repeated call in the same state starts no animation.
        if (hasData) {
            rebuildCards();
            if (!expanded) {
                expand();
            }
        } else {
            rebuildCards();
            collapse();
        }
    }

    /**
     * Makes the page background transparent and clears the chrome client. It uses a hardware layer
     * from KitKat onward and a software layer below it.
     */
    private void setupWebView(View cardV) {

        WebView web = (WebView) cardV.findViewById(R.id.card_webview);
        web.setBackgroundColor(Color.TRANSPARENT);
        web.setWebChromeClient(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Visualizzo la prima card
     */
    private void showFirstCard() {
        // Loads the current index into the child being displayed.
        setCardView(getDisplayedChild() == 0 ? firstCardView : secondCardView);
    }

    private void advanceCard() {
        // Loads the current index into the child that is not displayed, so it is ready for the
        // next flip.
        setCardView(getDisplayedChild() == 0 ? secondCardView : firstCardView);
    }

    private void setCardView(View cardV) {

        // The index wraps around the list. For example, with three cards an index of 4 loads card
        // 1.
        final int index = currentCardIndex % cards.size();
        final BottomCardData card = cards.get(index);

        /**
         * Se c'è l'html lo uso, altrimenti carico l'url
         */
        String html = card.getHtml();
        WebView cardWebview = (WebView) cardV.findViewById(R.id.card_webview);

        // Inline HTML takes priority over the URL. Loading about:blank first clears whatever this
        // recycled WebView showed before.
        if (!TextUtils.isEmpty(html)) {
            cardWebview.loadUrl("about:blank");
            // With the asset folder as the base URL, relative references in the HTML resolve
            // against the app's bundled assets.
            cardWebview.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else {

            String url = card.getUrl();

            // Only http and https URLs are loaded. An empty URL or any other scheme shows a blank
            // page.
            if (!TextUtils.isEmpty(url) && (UrlValidator.isHttpUrl(url) || UrlValidator.isHttpsUrl(url))) {
                cardWebview.loadUrl(url);
            } else {
                cardWebview.loadUrl("about:blank");
            }
        }

        /**
         * Button 1 & 2
         */
        TextView button1 = (TextView) cardV.findViewById(R.id.card_button_left);
        // The card index is captured here so that the click handler can tell whether this is the
        // last card and look up its tagging id.
        bindButton(button1, card.getCta1(), index);

        TextView button2 = (TextView) cardV.findViewById(R.id.card_button_right);
        bindButton(button2, card.getCta2(), index);
    }

    /**
     * A null button config hides the button with INVISIBLE, which keeps its space in the layout.
     * When no colors are given, the defaults are black text, a black border and a white
     * background.
     */
    private void bindButton(TextView button, final BottomCardButton text, final int index) {

        if (text != null) {

            try {

                final String label = text.getLabel();

                int textColor = ContextCompat.getColor(getContext(), R.color.black);
                String textColorString = text.getTextColor();
                // Server colors pass through Utils.toColorString before Color.parseColor. An
                // unknown color throws there, and the catch below hides the button.
                if (!TextUtils.isEmpty(textColorString)) {
                    textColor = Color.parseColor(Utils.normalizeColor(textColorString));
                }

                int borderColor = ContextCompat.getColor(getContext(), R.color.black);
                String borderColorString = text.getBorderColor();
                if (!TextUtils.isEmpty(borderColorString)) {
                    borderColor = Color.parseColor(Utils.normalizeColor(borderColorString));
                }

                int bgColor = ContextCompat.getColor(getContext(), R.color.white);
                String bgColorString = text.getBackgroundColor();
                if (!TextUtils.isEmpty(bgColorString)) {
                    bgColor = Color.parseColor(Utils.normalizeColor(bgColorString));
                }

                // Visibility is set before the label is formatted and applied. If any later step
                // throws, the catch makes the button invisible again.
                button.setVisibility(VISIBLE);

                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // se c'è l'url lo apro
                        String url = text.getUrl();
                        if (!TextUtils.isEmpty(url)) {

                            // apro l'app intent
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // The intent is started only if some activity can handle it; otherwise
                            // the click opens nothing.
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                getContext().startActivity(intent);
                            }

                        }
                        // altrimenti navigo alla prossima card
                        else {
                            // se è l'ultima card chiudo la barra
                            if (index == cards.size() - 1) {
                                collapse();
                            } else {
                                showNext();
                            }
                        }

                        // The click is reported in both branches. The index is bounds-checked
                        // because setData may have replaced the list since the button was bound.
                        if (bannerListener != null &&
                                cards != null &&
                                index < cards.size() && index >= 0) {
                            String idSpot = cards.get(index).getTaggingId();
                            bannerListener.onBannerClick(Utils.toTrackingName(label), "BottomBanner", idSpot);
                        }
                    }
                });

                button.setText(Utils.formatText(label));
                button.setTextColor(textColor);
                button.setBackground(createButtonBackground(bgColor, borderColor));
            } catch (Exception ex) {
                Logger.error(TAG, ex.getMessage(), ex);
                button.setVisibility(INVISIBLE);
            }
        } else {
            button.setVisibility(INVISIBLE);
        }
    }


    /**
     * Builds a rounded rectangle filled with bgColor and a stroke in borderColor. The radius and
     * stroke width are read from resources through the application context.
     */
    private Drawable createButtonBackground(int bgColor, int borderColor) {

        Context context = MyVodafoneApplication.getAppContext();
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bottom_card_button_corner_radius));
        gd.setStroke(context.getResources().getDimensionPixelSize(R.dimen.bottom_card_button_border_width), borderColor);
        gd.setColor(bgColor);
        return gd;
    }

    private Animation.AnimationListener inAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    private Animation.AnimationListener outAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Continuing the three-card example: after the first flip the second child is
            // displayed, so index 2 goes into the first child. After the next flip, index 3 wraps
            // to card 0 and goes into the second child.
            currentCardIndex++;
            advanceCard();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
}
