package it.vodafone.my190.presentation.otp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import android.text.TextUtils;
import android.widget.EditText;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.encryption.EncryptedRequestSender;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.net.config.model.Validation;
import it.vodafone.my190.presentation.view.TextInputView;
import it.vodafone.my190.store.AlertListStore;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Form state for setting a new password: validation and filled flags for data binding, plus
 * sending the new password as an encrypted request. Built by Hilt (see OtpViewModel_Factory);
 * the OTP login itself is OTPViewModelAbstract's. The older session and API client come from the
 * older generation's component (ComponentHolder).
 */
public class OtpViewModel extends OTPViewModelAbstract {

    // These flags are used for binding, in case of validation error.
    public MutableLiveData<Boolean> emptyFieldFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> invalidPasswordFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> mismatchFlag = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    // Flags used for binding, telling whether the matching input contains text.
    public MutableLiveData<Boolean> thirdInputFilled = new MutableLiveData<>();
    public MutableLiveData<Boolean> firstInputFilled = new MutableLiveData<>();
    public MutableLiveData<Boolean> secondInputFilled = new MutableLiveData<>();

    private AlertListStore repository;
    private final it.vodafone.my190.domain.user.UserUseCase userUseCase;
    private final EncryptedRequestSender passwordRepository;
    // The list of form validation rules.
    LiveData<List<Validation>> results;

    public OtpViewModel(UserUseCase userUseCase,
                        RetrofitWorker retrofitWorker,
                        AuthenticationUseCase.Factory authenticationUseCaseFactory,
                        AppAuthenticationResultHelper authResultHelper) {
        super(authenticationUseCaseFactory, authResultHelper);
        this.userUseCase = userUseCase;
        repository = AlertListStore.getInstance();
        passwordRepository = new EncryptedRequestSender(ComponentHolder.getInstance().provideApiClient());

        setupLiveData();
    }

    private void setupLiveData() {
        // results carries the repository's rule list unchanged, since the mapping returns its
        // input.
        results = Transformations.map(repository.getData(), new kotlin.jvm.functions.Function1<List<Validation>, List<Validation>>() {
            // given an input returns the transformed output, just like map() in rxjava or streams
            @Override
            public List<Validation> invoke(List<Validation> data) {
                return data;
            }
        });

        emptyFieldFlag.postValue(false);
        invalidPasswordFlag.postValue(false);
        mismatchFlag.postValue(false);
        thirdInputFilled.postValue(false);
        firstInputFilled.postValue(false);
        secondInputFilled.postValue(false);
    }

    void checkEmptyField(EditText field) {
        if(field != null && TextUtils.isEmpty(field.getText())) {
                    emptyFieldFlag.postValue(true);
                } else {
                    emptyFieldFlag.postValue(false);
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
        List<Validation> rules  = results.getValue();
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
            invalidPasswordFlag.setValue(true);
            errorMessage.postValue(message);
            return false;
        } else {
            invalidPasswordFlag.setValue(false);
            errorMessage.postValue(message);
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
                int indexFrom = Integer.parseInt(strPattern.replaceAll("(.*)(\\$\\{username:([0-9]+),([0-9]+)\\}\\$)(.*)", "$3"));
                int indexTo = Integer.parseInt(strPattern.replaceAll("(.*)(\\$\\{username:([0-9]+),([0-9]+)\\}\\$)(.*)", "$4"));
                // Pattern.quote makes the username match literally. Matcher.quoteReplacement keeps
                // replaceAll from reading $ or \ in the quoted text as group references.
                strPattern = strPattern.replaceAll("(.*)(\\$\\{username:([0-9])+,([0-9])+\\}\\$)(.*)", "$1" + Matcher.quoteReplacement(Pattern.quote(username().substring(indexFrom, indexTo + 1))) +  "$5");
                matcher = (rule.caseSensitive) ? Pattern.compile(strPattern).matcher(input) : Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE).matcher(input);
                // find() passes if the pattern matches anywhere in the input, not the whole input.
                ruleMatched = matcher.find();
            } else if(strPattern.matches("(.*)(\\$\\{username\\}\\$)(.*)")) {
                strPattern = strPattern.replaceAll("(.*)(\\$\\{username\\}\\$)(.*)", "$1" + Matcher.quoteReplacement(Pattern.quote(String.valueOf(username()))) + "$3");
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

    /** The signed-in user's login name (the older session holds no user in this program). */
    private String username() {
        return userUseCase.getUser().getUsername();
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
                                mismatchFlag.setValue(true);
                                return;
                            }
                            /*
                             * Launches encrypted request
                             */
                            passwordRepository.sendEncryptedRequest(password.getText(),
                                    confirmPassword.getText(),
                                    username(),
                                    secondaryUsername.getText());
                   }
                   return;
            }
        }
    }
}
