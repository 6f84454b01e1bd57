/*
 * Collects a name, phone number, organization code and verification code, and registers the user
 * through RegistrationService. The fields and the save button start invisible and are revealed
 * shortly after creation. The first click on save validates the input, locks the fields and asks
 * the user to confirm the number. Confirming strips the number's formatting and calls register,
 * with a callback that restores the form on failure. A successful RegistrationResult posted on the
 * event bus finishes the screen. While visible, the screen also registers the service's local
 * broadcast receiver.
 */
package com.mirenix.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirenix.sdk.callbacks.RegistrationCallback;
import com.mirenix.sdk.common.RegistrationResult;
import com.mirenix.sdk.network.NetworkUtils;
import com.mirenix.sdk.utils.EventLogger;
import com.mirenix.sdk.utils.SdkUtils;
import com.mirenix.sdk.view.CircleButton;
import com.mirenix.sdk.view.FloatLabelEditText;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class RegistrationActivity extends Activity {

    private FloatLabelEditText nameField;
    private FloatLabelEditText phoneField;
    private FloatLabelEditText organizationField;
    private FloatLabelEditText verificationField;
    private TextView welcomeText;
    private CircularProgressBar progressBar;
    private CircleButton saveButton;
    /**
     * These two fields are static, so they refer to the extras of the most recently
     * created instance.
     */
    private static String senderId = "";
    private static String uuid = "";
    private Context context;
    private String phoneNumber;
    /**
     * Two-step state: false means the next save click validates and asks to confirm; true means
     * the form is locked and a further click submits without asking.
     */
    private boolean submitting = false;
    org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriber is registered in onStart but removed only here, so results posted while
        // the screen is stopped still reach it.
        if(eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check matters because onStart runs again after every restart, and
        // registering the same subscriber twice is refused by the bus.
        if(!eventBus.isRegistered(this)) eventBus.register(this);
    }

    /** The outcome of a registration, posted by RegistrationService: a registered user leaves this screen. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onRegistrationResult(RegistrationResult result) {
        // A failed result is left to the register callback, which shows the message and restores
        // the form.
        if (result.isSuccess()) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // The receiver is owned by RegistrationService; it is listened to only between onResume
        // and onPause, and skipped while null.
        if (RegistrationService.registrationReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(RegistrationService.registrationReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (RegistrationService.registrationReceiver != null)
            LocalBroadcastManager.getInstance(this).registerReceiver((RegistrationService.registrationReceiver),
                new IntentFilter(RegistrationService.registrationAction));

        super.onResume();
    }

    /**
     * Makes views[i] through the last view visible by recursing with i + 1; for example (0, a, b)
     * shows a and then b, and an out-of-range i does nothing.
     */
    private void revealViews(final int i, final View... views) {
        if (i >= 0 && i < views.length) {
            views[i].setVisibility(View.VISIBLE);
            revealViews(i + 1, views);
        }
    }

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!submitting) {
                // Captured before validation because validatePhone checks this stored value, not
                // the field.
                phoneNumber = phoneField.getText();
                // The checks short-circuit, so only the first failing field gets focus and a
                // toast.
                if (!validateName() || !validatePhone() || !validateOrganization() || !validateVerification()) {
                    return;
                }
                submitting = true;
                nameField.setEnabled(false);
                phoneField.setEnabled(false);
                organizationField.setEnabled(false);
                verificationField.setEnabled(false);
                showConfirmDialog();
            } else {
                // Also reached if the confirm dialog is closed without either button: submitting
                // is still true, so the stored number is sent without a new confirmation.
                submitRegistration(phoneNumber);
            }
        }
    };

    private void submitRegistration(String phone) {
        // Offline, nothing is sent and the form is unlocked for another try.
        if (!NetworkUtils.isConnected(context)) {
            Toast.makeText(this, "No Internet Connection, try again...", Toast.LENGTH_SHORT)
                    .show();
            resetState();
            return;
        }
        String name = nameField.getText();
        String orgPicUpCode = organizationField.getText();
        String veriCode = verificationField.getText();
        // The event logger is given the number as typed, before the formatting is stripped below.
        new EventLogger(context, phoneNumber, name, "", orgPicUpCode);
        EventLogger.logEvent(context, "Registration screen - Next clicked");
        // Strips formatting characters, e.g. "+1 (555) 123-4567" becomes "15551234567".
        phone = phone.replace("-", "");
        phone = phone.replace(" ", "");
        phone = phone.replace("+", "");
        phone = phone.replace("(", "");
        phone = phone.replace(")", "");
        phone = phone.replace(".", "");
        progressBar.setVisibility(View.VISIBLE);
        saveButton.setEnabled(false);
        // The callback handles only failure; success finishes the screen through
        // onRegistrationResult.
        boolean registrationStarted = RegistrationService.register(this, senderId, name, phone, uuid, orgPicUpCode, veriCode, true, false, new RegistrationCallback() {

            @Override
            public void onResult(RegistrationResult result) {
                if (!result.isSuccess()) {
                    resetState();
                    Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();
                }
            }

        });
        // A false return means no request was started and no callback will come, so the form is
        // unlocked here.
        if (!registrationStarted)
            resetState();
    }

    /**
     * Every input and the button begin invisible and are revealed later by onCreate; floating
     * labels are placed at END for right-to-left locales and START otherwise.
     */
    private void setupViews() {
        initNameField();
        initPhoneField();
        initOrganizationField();
        initVerificationField();
        initSaveButton();
        if (SdkUtils.isRtl(context)) {
            nameField.setFloatingLabelGravity(Gravity.END);
            phoneField.setFloatingLabelGravity(Gravity.END);
            organizationField.setFloatingLabelGravity(Gravity.END);
            verificationField.setFloatingLabelGravity(Gravity.END);
        } else {
            nameField.setFloatingLabelGravity(Gravity.START);
            phoneField.setFloatingLabelGravity(Gravity.START);
            organizationField.setFloatingLabelGravity(Gravity.START);
            verificationField.setFloatingLabelGravity(Gravity.START);
        }
        progressBar = (CircularProgressBar) this
                .findViewById(R.id.progressbar);
        welcomeText = (TextView) this.findViewById(R.id.welcomeText);
        welcomeText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void initNameField() {
        nameField = (FloatLabelEditText) findViewById(R.id.EditName);
        nameField.setVisibility(View.INVISIBLE);
    }

    private void initPhoneField() {
        phoneField = (FloatLabelEditText) findViewById(R.id.EditPhoneText);
        phoneField.setInputType(InputType.TYPE_CLASS_TEXT);
        phoneField.setVisibility(View.INVISIBLE);
    }

    private void initOrganizationField() {
        organizationField = (FloatLabelEditText) findViewById(R.id.EditOrganizationText);
        organizationField.setInputType(InputType.TYPE_CLASS_PHONE);
        organizationField.setVisibility(View.INVISIBLE);
    }

    private void initVerificationField() {
        verificationField = (FloatLabelEditText) findViewById(R.id.EditVerificationText);
        verificationField.setInputType(InputType.TYPE_CLASS_TEXT);
        verificationField.setVisibility(View.INVISIBLE);
    }

    private void initSaveButton() {
        saveButton = (CircleButton) findViewById(R.id.save);
        saveButton.setOnClickListener(submitClickListener);
        saveButton.setImageDrawable(getResources().getDrawable(R.drawable.next_button));
        saveButton.setVisibility(View.INVISIBLE);
    }

    private boolean validateName() {
        String name = nameField.getText();
        // Only an empty value fails; a null value passes, as it does in the two validators below.
        if (name != null && name.isEmpty()) {
            nameField.requestFocus();
            Toast.makeText(this, getResources().getString(R.string.insert_name), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }

    private boolean validateOrganization() {
        String name = organizationField.getText();
        if (name != null && name.isEmpty()) {
            organizationField.requestFocus();
            Toast.makeText(this, getResources().getString(R.string.insert_organization_code), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }

    private boolean validateVerification() {
        String name = verificationField.getText();
        if (name != null && name.isEmpty()) {
            verificationField.requestFocus();
            Toast.makeText(this, getResources().getString(R.string.insert_verification_code), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }

    private boolean validatePhone() {
        // An empty number gets its own message; any other value, null included, is left to
        // SdkUtils.isValidPhoneNumber.
        if (phoneNumber != null && phoneNumber.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.insert_number),
                    Toast.LENGTH_SHORT).show();
            phoneField.requestFocus();
            return false;
        } else if (!SdkUtils.isValidPhoneNumber(phoneNumber)) {
            Toast.makeText(this, getResources().getString(R.string.invalid_phone_format),
                    Toast.LENGTH_SHORT).show();
            phoneField.requestFocus();
            return false;
        }
        return true;
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                RegistrationActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        // The message reads as the are_u_sure text, the stored number, then the ur_correct_phone
        // text, joined by spaces.
        builder.setMessage(
                getResources().getString(R.string.are_u_sure)
                        + " "
                        + phoneNumber
                        + " "
                        + getResources().getString(
                        R.string.ur_correct_phone))
                .setTitle(getResources().getString(R.string.confirm))
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Yes sends the number captured when save was clicked, not
                                // whatever the field holds now.
                                submitRegistration(phoneNumber);
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel unlocks the form, and the next click validates again.
                                resetState();
                            }
                        });
        builder.create().show();
    }

    /**
     * Returns the screen to its editable state: hides the progress bar, re-enables save and the
     * inputs, and clears submitting.
     */
    private void resetState() {
        progressBar.setVisibility(View.INVISIBLE);
        saveButton.setEnabled(true);
        submitting = false;
        nameField.setEnabled(true);
        phoneField.setEnabled(true);
        organizationField.setEnabled(true);
        verificationField.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // While submitting, Back cancels the pending step and unlocks the four inputs instead of
        // leaving; the progress bar and save button are left as they are.
        if (submitting) {
            submitting = false;
            nameField.setEnabled(true);
            phoneField.setEnabled(true);
            organizationField.setEnabled(true);
            verificationField.setEnabled(true);
            revealViews(0, nameField, phoneField, organizationField, verificationField);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.registration_activity);
        overridePendingTransition(R.anim.activity_open_translate,
                R.anim.activity_close_scale);
        Intent intent = getIntent();
        if (intent != null) {
            // These overwrite the shared static values on every creation; a missing extra stores
            // null.
            senderId = intent.getStringExtra("clientGcmSenderID");
            uuid = intent.getStringExtra("uuid");
        }

        // The screen view is logged only when an EventLogger instance exists.
        if (EventLogger.getInstance(context) != null) {
            EventLogger.logEvent(context, "Registration screen");
        }
        setupViews();

        Handler handler = new Handler();
        // Reveals the welcome text, the four inputs and the button in that order, 100 ms after
        // creation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                revealViews(0, welcomeText, nameField, phoneField, organizationField, verificationField, saveButton);
            }
        }, 100);
    }

}
