/*
 * Home card for a SIM's balance. showProgress and showContent swap between a spinner and the
 * content. showBalance fills in the value, then picks a credit layout or a subscription layout
 * from BalanceDetails.hasCredit. showSimLayout shows a title with a "no value" text instead of an
 * amount. The click handlers cast the context to BaseActivity to open links, so this view must be
 * hosted in a BaseActivity.
 */
package it.vodafone.my190.presentation.main.home.sim;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.analytics.AnalyticsTracker;
import it.vodafone.my190.model.config.SimInfoProvider;
import it.vodafone.my190.model.net.UrlConstants;
import it.vodafone.my190.model.net.offer.SubscriptionInfo;
import it.vodafone.my190.model.net.balance.response.BalanceDetails;
import it.vodafone.my190.presentation.base.BaseActivity;
import it.vodafone.my190.presentation.deeplinking.DeepLinks;
import it.vodafone.my190.presentation.main.home.HomeBaseBox;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class HomeBalanceView extends HomeBaseBox {

    private TextView titleText;
    private TextView dateRangeText;
    private TextView expirationText;
    private TextView expensesButton;
    private TextView balanceText;
    private TextView noValueText;

    private View rechargeButton;
    private View contentView;
    private View progressView;

    /**
     * Stored by showBalance and read by the recharge click listener only when it is clicked, so a
     * click uses the most recently shown offer.
     */
    private SubscriptionInfo offer;

    public HomeBalanceView(Context context) {
        this(context, null);
    }

    public HomeBalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public HomeBalanceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.home_balance, this);
        setOrientation(LinearLayout.VERTICAL);
        expanded = false;

        this.balanceText = (TextView) findViewById(R.id.balanceValue);
        noValueText = (TextView) findViewById(R.id.balanceNoValue);
        additionalInfoView = findViewById(R.id.additionalInfo);
        arrowView = findViewById(R.id.arrow);
        expensesButton = (TextView) findViewById(R.id.checkExpenses);
        expensesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks the click with an empty parameter map, then opens the configured expenses
                // URL. It falls back to UrlConstants.DEFAULT_EXPENSES_URL when that URL is null or
                // empty.
                AnalyticsTracker.getInstance().trackEvent("CreditoResiudo:ControllaCosti", "Home", new HashMap<String, Object>());

                String url = SimInfoProvider.getInstance().getExpensesUrl();
                if (TextUtils.isEmpty(url))
                    url = UrlConstants.DEFAULT_EXPENSES_URL;

                ((BaseActivity) getContext()).openUri(Uri.parse(url));
            }
        });
        contentView = findViewById(R.id.container);
        progressView = findViewById(R.id.progress);

        titleText = (TextView) findViewById(R.id.balanceTitle);
        expirationText = (TextView) findViewById(R.id.balanceExpiration);
        rechargeButton = findViewById(R.id.rechargeButton);
        dateRangeText = (TextView) findViewById(R.id.costi_traffico_date_range);

    }

    /**
     * Hides the content and shows the spinner; showContent and showSimLayout reverse this.
     */
    void showProgress() {
        contentView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
    }

    void showContent() {
        contentView.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
    }

    /**
     * Builds the amount as value, space, currency, e.g. "12.50 EUR". It is set before the branch,
     * but the subscription branch then hides balanceText again.
     */
    void showBalance(BalanceDetails balanceDetails) {
        final String value = balanceDetails.getValue() + " " + balanceDetails.getCurrency();

        noValueText.setVisibility(GONE);
        balanceText.setVisibility(VISIBLE);
        balanceText.setText(value);

        offer = balanceDetails.getOffer();

        // do we show credit or subscription info?
        if (balanceDetails.hasCredit())
            showCredit(balanceDetails);
        else
            showSubscription(balanceDetails);
    }

    /**
     * Subscription layout: the title and amount are hidden, the last-invoice date is shown, and
     * the subscription box replaces the recharge box. The invoice link is looked up only when the
     * button is clicked.
     */
    private void showSubscription(BalanceDetails balanceDetails) {
        titleText.setVisibility(GONE);
        balanceText.setVisibility(GONE);
        expirationText.setVisibility(VISIBLE);
        expirationText.setText("DATA ULTIMA FATTURA" + "\n" + balanceDetails.getDate());

        findViewById(R.id.ricaricaBox).setVisibility(GONE);
        findViewById(R.id.abbonamentoBox).setVisibility(VISIBLE);

        findViewById(R.id.checkFattura).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getContext()).openUri(SimInfoProvider.getInstance().getInvoiceLink());
            }
        });

        rechargeButton.setVisibility(GONE);
    }

    private void showCredit(BalanceDetails balanceDetails) {
        titleText.setVisibility(VISIBLE);
        titleText.setText("Credito Residuo");
        expirationText.setVisibility(VISIBLE);

        // An empty or null date shows the "date not available" string instead of the formatted
        // expiration.
        final String date = balanceDetails.getDate();
        if (TextUtils.isEmpty(date))
            expirationText.setText(this.getResources().getString(R.string.credito_residuo_data_non_disponibile));
        else
            expirationText.setText(this.getResources().getString(R.string.credito_residuo_data, date));

        findViewById(R.id.ricaricaBox).setVisibility(VISIBLE);
        findViewById(R.id.abbonamentoBox).setVisibility(GONE);

        // data nel range
        final long dateFine = System.currentTimeMillis();

        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ITALIAN);
        final Date date2 = new Date(dateFine);
        final String somFine = dateFormat.format(date2);

        final Calendar calendar = Calendar.getInstance();
        // Date.getYear counts years from 1900, hence the +1900. Date.getMonth is zero-based like
        // Calendar's month field, so it passes through unchanged. Day 1 gives the month start.
        calendar.set(date2.getYear() + 1900, date2.getMonth(), 1);
        final String dateInizio = dateFormat.format(calendar.getTime());

        dateRangeText.setText(this.getResources().getString(R.string.costi_traffico_date_range, dateInizio, somFine));

        rechargeButton.setVisibility(VISIBLE);
        // The listener reads the offer field at click time rather than capturing the current
        // value.
        rechargeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getContext()).openUri(DeepLinks.forOffer(offer));
            }
        });
    }

    /**
     * Shows a placeholder state with a title but no amount. The title depends on simAttiva: the
     * credit-and-expiry title when true, the subscription title when false. The content is made
     * visible and the arrow is set INVISIBLE, so it keeps its space but cannot be seen.
     */
    void showSimLayout(boolean simAttiva) {
        titleText.setVisibility(VISIBLE);
        expirationText.setVisibility(GONE);

        if (simAttiva)
            titleText.setText(this.getResources().getString(R.string.credito_residuo_e_scadenza_SIM));
        else
            titleText.setText(this.getResources().getString(R.string.label_title_homesim_abbonamento));

        noValueText.setVisibility(VISIBLE);
        balanceText.setVisibility(GONE);

        contentView.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);

        arrowView.setVisibility(INVISIBLE);
    }
}
