package it.vodafone.my190.presentation.otp;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;
import android.arch.lifecycle.s;
import android.arch.lifecycle.t;
import android.text.TextUtils;
import android.widget.EditText;

import it.vodafone.my190.model.encryption.EncryptedRequestSender;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.config.model.Validation;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.view.TextInputView;
import it.vodafone.my190.store.AlertListStore;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Form state for setting a new password: validation and filled flags for data binding, plus
 * sending the new password as an encrypted request.
 */
public class OtpViewModel extends t {

    // These flags are used for binding, in case of validation error.
    public n<Boolean> emptyFieldFlag = new n<>();
    public n<Boolean> invalidPasswordFlag = new n<>();
    public n<Boolean> mismatchFlag = new n<>();
    public n<String> errorMessage = new n<>();
    // Flags used for binding, telling whether the matching input contains text.
    public n<Boolean> thirdInputFilled = new n<>();
    public n<Boolean> firstInputFilled = new n<>();
    public n<Boolean> secondInputFilled = new n<>();

    private AlertListStore repository;
    private SessionManager userProvider;
    private final EncryptedRequestSender passwordRepository;
    // The list of form validation rules.
    LiveData<List<Validation>> results;

    public OtpViewModel(SessionManager userProvider, ApiClient apiClient) {
        this.userProvider  = userProvider;
        repository = AlertListStore.getInstance();
        passwordRepository = new EncryptedRequestSender(apiClient);

        setupLiveData();
    }

    private void setupLiveData() {
        // results carries the repository's rule list unchanged, since the mapping returns its
        // input.
        results = s.a(repository.getData(), new android.arch.a.c.a_2<List<Validation>, List<Validation>>() {
            // given an input returns the transformed output, just like map() in rxjava or streams
            @Override
            public List<Validation> a(List<Validation> data) {
                return data;
            }
        });

        emptyFieldFlag.a(false);
        invalidPasswordFlag.a(false);
        mismatchFlag.a(false);
        secondInputFilled.a(false);
        firstInputFilled.a(false);
        secondInputFilled.a(false);
    }

    void checkEmptyField(EditText field) {
        if(field != null && TextUtils.isEmpty(field.getText())) {
                    emptyFieldFlag.a(true);
                } else {
                    emptyFieldFlag.a(false);
                }
    }
    /**
     * Checks the input against the validation rules. It stops at the first rule that is not
     * satisfied, shows that rule's message and returns false; returns true if all rules pass.
     */
    boolean matchesAnyRule(String input) {
        // If no rule fails, message stays empty, so errorMessage is cleared and true is returned.
        String message = "";
        boolean ruleFound = false;
        // A null rule list counts as passing, so any input is accepted and the error message is
        // cleared.
        List<Validation> rules  = results.a();
        if(rules != null) {
            for(Validation validation : rules) {
                message = matchRule(validation, input);
                if(!TextUtils.isEmpty(message)){
                    ruleFound = true;
                    break;
                }
            }
        }
        if(ruleFound){
            invalidPasswordFlag.b(true);
            errorMessage.a(message);
            return false;
        } else {
            invalidPasswordFlag.b(false);
            errorMessage.a(message);
            return true;
        }
    }

    /**
     * Checks the input against a single validation rule, whose regex may contain the username.
     * Returns an empty string if the rule matches, otherwise the rule's message.
     */
    private String matchRule(Validation rule, String input) {
        Matcher matcher;
        String strPattern = rule.regex;
        boolean ruleMatched;
        try {
            // The form ${username:from,to}$ is replaced with the username characters from index
            // from to index to, both inclusive. For example, ${username:0,2}$ with username
            // "mario" becomes the literal "mar".
            if(strPattern.matches("(.*)(\\$\\{username:([0-9])+,([0-9])+\\}\\$)(.*)")) {
                int indexFrom = Integer.parseInt(strPattern.replaceAll("(.*)(\\$\\{username:([0-9])+,([0-9])+\\}\\$)(.*)", "$3"));
                int indexTo = Integer.parseInt(strPattern.replaceAll("(.*)(\\$\\{username:([0-9])+,([0-9])+\\}\\$)(.*)", "$4"));
                // Pattern.quote makes the username match literally. Matcher.quoteReplacement keeps
                // replaceAll from reading $ or \ in the quoted text as group references.
                strPattern = strPattern.replaceAll("(.*)(\\$\\{username:([0-9])+,([0-9])+\\}\\$)(.*)", "$1" + Matcher.quoteReplacement(Pattern.quote(userProvider.getSession().getUsername().substring(indexFrom, indexTo + 1))) +  "$5");
                matcher = (rule.caseSensitive) ? Pattern.compile(strPattern).matcher(input) : Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE).matcher(input);
                // find() passes if the pattern matches anywhere in the input, not the whole input.
                ruleMatched = matcher.find();
            } else if(strPattern.matches("(.*)(\\$\\{username\\}\\$)(.*)")) {
                strPattern = strPattern.replaceAll("(.*)(\\$\\{username\\}\\$)(.*)", "$1" + Matcher.quoteReplacement(Pattern.quote(String.valueOf(userProvider.getSession().getUsername()))) + "$3");
                matcher = (rule.caseSensitive) ? Pattern.compile(strPattern).matcher(input) : Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE).matcher(input);
                ruleMatched = matcher.find();
            } else {
                matcher = (rule.caseSensitive) ? Pattern.compile(strPattern).matcher(input) : Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE).matcher(input);
                ruleMatched = matcher.find();
            }
        } catch (Throwable t) {
            ruleMatched = false;
        }
        if(ruleMatched) {
            return "";
        } else {
            return rule.message;
        }
    }

    /**
     * Order of checks: password rules first, then the confirmation must equal the password, then
     * the request is sent. A null view or null text stops without any flag change.
     */
    public void submit(TextInputView secondaryUsername,
                       TextInputView password,
                       TextInputView confirmPassword) {
        if(secondaryUsername != null && password != null && confirmPassword != null) {
                    if(secondaryUsername.getText() != null && password.getText() != null && confirmPassword.getText() != null) {
                        boolean matchesAnyRule = matchesAnyRule(password.getText());
                        if(matchesAnyRule) {
                            // A mismatch sets mismatchFlag and sends nothing. A rule failure has
                            // already set its own flag and message.
                            if(!password.getText().equals(confirmPassword.getText())) {
                                mismatchFlag.b(true);
                                return;
                            }
                            /*
                             * Launches encrypted request
                             */
                            passwordRepository.sendEncryptedRequest(password.getText(),
                                    confirmPassword.getText(),
                                    userProvider.getSession().getUsername(),
                                    secondaryUsername.getText());
                   }
                   return;
            }
        }
    }
}
