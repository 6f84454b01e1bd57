/*
 * Displays a home-screen invoice box. It inflates its layout into itself, and the package-level
 * showLoading and showContent switch between a progress indicator and the content container. bind
 * fills the number, amount with currency and due date, and makes hidden fields visible again.
 * showUnavailable hides those fields and puts a fixed Italian message in the balance field
 * instead.
 */
package it.vodafone.my190.presentation.main.home.inlife;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.model.net.invoice.InvoiceResponse;
import it.vodafone.my190.presentation.main.home.HomeBaseBox;

public class HomeFatturaView extends HomeBaseBox {

    private boolean expanded;
    private View progressView;
    private View additionalInfoView;
    private TextView numberView;
    private TextView balanceView;
    private TextView dueDateView;
    private View arrowView;
    private View containerView;

    public HomeFatturaView(Context context) {
        // Chains to the three-argument form with null attributes and style 0, so initView runs
        // once on every construction path.
        this(context, null);
    }

    public HomeFatturaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFatturaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeFatturaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Uses the Lollipop-only parent constructor and then runs the same initView.
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as root attaches the layout's children directly to the box; it must
        // precede the findViewById lookups below.
        inflate(context, R.layout.home_fattura, this);
        setOrientation(LinearLayout.VERTICAL);

        expanded = false;
        additionalInfoView = findViewById(R.id.additionalInfo);
        containerView = findViewById(R.id.container);
        progressView = findViewById(R.id.progress);
        arrowView = findViewById(R.id.arrow);
        numberView = (TextView) findViewById(R.id.invoiceNumber);
        balanceView = (TextView) findViewById(R.id.invoiceBalance);
        dueDateView = (TextView) findViewById(R.id.invoiceDueDate);
    }

    void showLoading() {
        containerView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
    }

    void showContent() {
        containerView.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
    }

    public void showUnavailable() {
        // INVISIBLE rather than GONE keeps the fields' space, so the box keeps its layout while
        // only the message shows.
        numberView.setVisibility(INVISIBLE);
        balanceView.setText("Dati non disponibili");
        dueDateView.setVisibility(INVISIBLE);

        // Repeats showContent's switch, so the message appears even if the box was loading.
        containerView.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
    }

    /**
     * Leaves container and progress visibility untouched, so after showLoading the box stays
     * hidden until showContent runs.
     */
    public void bind(InvoiceResponse.Invoice invoiceDetails) {
        // Visibility is restored because showUnavailable may have hidden these fields.
        numberView.setVisibility(VISIBLE);
        numberView.setText(getResources().getString(R.string.invoice_number, invoiceDetails.getNumber()));
        // Plain concatenation with a space, e.g. amount 25.50 and currency EUR give "25.50 EUR";
        // no number formatting is applied.
        balanceView.setText(invoiceDetails.getAmount() + " " + invoiceDetails.getCurrency());
        dueDateView.setVisibility(VISIBLE);
        dueDateView.setText(getResources().getString(R.string.invoice_due_date, invoiceDetails.getDueDate()));
    }

}
