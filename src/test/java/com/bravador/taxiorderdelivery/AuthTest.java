/*
 * Drives the login, password recovery and two-step sign-up screens through their views against the
 * backend. The tests check what the screens show (field errors, toasts, the fragment in each
 * container) and what ends up in the backend's state and in SharedPrefManager. Screens hand over
 * to one another by starting activities. follow waits for the started intent of the expected class
 * and launches it as a new activity, so each test walks a flow one screen at a time.
 */
package com.bravador.taxiorderdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravador.taxiorderdelivery.Authentication.ForgetPassword.FirstEnterPhone.EnterPhoneActivity;
import com.bravador.taxiorderdelivery.Authentication.ForgetPassword.ThirdNewPassword.NewPasswordActivity;
import com.bravador.taxiorderdelivery.Authentication.Login.LoginActivity;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.FirstStep.SignUpFirstStepFragment;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SecondStep.SignUpSecondStepFragment;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SignUpActivityDelivery;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.TermsAndCondition.TermsAndConditionFragment;
import com.bravador.taxiorderdelivery.Authentication.VerificationCode.VerificationCodeActivity;
import com.bravador.taxiorderdelivery.Main.Home.HomeDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AuthTest extends AppTestBase {

    /**
     * Setting the text directly still fires the field's text watchers, with no key events
     * involved.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Null when the field carries no error.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * The code needs at least four characters: one goes into each digit box, first to fourth.
     */
    private void typeCode(VerificationCodeActivity activity, String code) {
        int[] ids = {R.id.etFirstNumber, R.id.etSecondNumber, R.id.etThirdNumber, R.id.etFourthNumber};
        for (int i = 0; i < 4; i++)
            type(activity, ids[i], code.substring(i, i + 1));
    }

    /**
     * Waits for the activity to start the expected screen, and starts it as Android would.
     */
    private <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
        // The one-element array lets the lambda hand out the intent it found, since a lambda can
        // only capture effectively final locals. startedFrom uses up the intents it passes over,
        // so pickers and other screens started earlier are dropped.
        Intent[] next = new Intent[1];
        await(expected.getSimpleName(), () -> (next[0] = startedFrom(from, expected)) != null);
        // The earlier activity stays alive, so a later follow can still read what it starts.
        return start(expected, next[0]);
    }

    @Test
    public void loginStoresTheDriverAndOpensTheHomeTab() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.etPhoneDelivery, PHONE);
        type(login, R.id.etPasswordDelivery, PASSWORD);
        click(login.findViewById(R.id.btnLogin));
        // Login answers asynchronously, and a stored user is the first sign that it has succeeded.
        await("login", () -> SharedPrefManager.getInstance(app).getUserData() != null);

        assertTrue(SharedPrefManager.getInstance(app).getLoginStatus());
        assertEquals("Omar Driver", SharedPrefManager.getInstance(app).getUserData().getName());
        // the push token goes to the server with the login
        String token = driver().get("fcm_token_android").getAsString();
        // The push token stored for the driver must not be empty.
        assertFalse(token.isEmpty());
        MainDeliveryActivity main = follow(login, MainDeliveryActivity.class);
        assertTrue(shown(main, R.id.frameContainer) instanceof HomeDeliveryFragment);
    }

    @Test
    public void loginWithAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.etPhoneDelivery, PHONE);
        type(login, R.id.etPasswordDelivery, "wrong-password");
        click(login.findViewById(R.id.btnLogin));
        // The toast shows the server's own message, not a string resource.
        await("the answer", () -> "Wrong phone or password".equals(toast()));
        assertNull(SharedPrefManager.getInstance(app).getUserData());
        // After a refusal nothing is stored and no screen is started.
        assertNull(nextStarted(login));
    }

    @Test
    public void loginChecksItsFieldsBeforeAsking() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.etPasswordDelivery, "12345");
        click(login.findViewById(R.id.btnLogin));
        assertEquals(login.getString(R.string.enter_Your_phone), error(login, R.id.etPhoneDelivery));
        assertEquals(login.getString(R.string.password_less_than_6), error(login, R.id.etPasswordDelivery));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginLeadsToPasswordRecoveryAndSignUp() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.tvForgetPassword));
        // This takes the first started intent, which is the password recovery screen, so the
        // follow below finds the sign-up screen next.
        assertEquals(EnterPhoneActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        click(login.findViewById(R.id.tvSignUp));
        SignUpActivityDelivery signUp = follow(login, SignUpActivityDelivery.class);
        assertTrue(shown(signUp, R.id.frameContainerSignUp) instanceof SignUpFirstStepFragment);
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndLandsOnTheHomeTab() throws Exception {
        EnterPhoneActivity enterPhone = start(EnterPhoneActivity.class, new Intent());
        type(enterPhone, R.id.etPhoneDelivery, PHONE);
        click(enterPhone.findViewById(R.id.btnContinue));
        VerificationCodeActivity code = follow(enterPhone, VerificationCodeActivity.class);

        // codeFor returns the code the backend issued for this phone in the request just made.
        typeCode(code, backend.codeFor(PHONE));
        click(code.findViewById(R.id.btnLogin));
        NewPasswordActivity newPassword = follow(code, NewPasswordActivity.class);
        type(newPassword, R.id.etNewPassword, "newpass1");
        type(newPassword, R.id.etConfirmNewPassword, "newpass1");
        click(newPassword.findViewById(R.id.btnLogin));
        MainDeliveryActivity main = follow(newPassword, MainDeliveryActivity.class);

        // The new password has reached the backend's record of the driver.
        assertEquals("newpass1", driver().get("password").getAsString());
        assertTrue(SharedPrefManager.getInstance(app).getLoginStatus());
        // After a reset, the main screen is asked to open on its home tab.
        assertEquals("home", main.getIntent().getStringExtra("fragment"));
        assertTrue(shown(main, R.id.frameContainer) instanceof HomeDeliveryFragment);
    }

    @Test
    public void forgottenPasswordForAnUnknownPhoneShowsTheServersMessage() throws Exception {
        EnterPhoneActivity enterPhone = start(EnterPhoneActivity.class, new Intent());
        // This phone is not in the seeded data.
        type(enterPhone, R.id.etPhoneDelivery, "0599999999");
        click(enterPhone.findViewById(R.id.btnContinue));
        await("the answer", () -> "This phone is not registered".equals(toast()));
        assertNull(nextStarted(enterPhone));
    }

    @Test
    public void resendCodeShowsTheServersMessage() throws Exception {
        Intent intent = new Intent().putExtra("type", "forgetPassword").putExtra("phone", PHONE);
        VerificationCodeActivity code = start(VerificationCodeActivity.class, intent);
        click(code.findViewById(R.id.relativeSendCodeAgain));
        await("the answer", () -> "The code was sent again".equals(toast()));
        // After a resend the backend still holds a code for the phone.
        assertNotNull(backend.codeFor(PHONE));
    }

    @Test
    public void deletingTheThirdDigitKeepsTheFocusThere() {
        VerificationCodeActivity code = start(VerificationCodeActivity.class, new Intent().putExtra("type", "signUp"));
        EditText third = code.findViewById(R.id.etThirdNumber);
        // Filling the third box moves the focus on to the fourth.
        third.setText("3");
        assertTrue(code.findViewById(R.id.etFourthNumber).hasFocus());
        third.requestFocus();
        // Emptying the third box leaves the focus on it and does not move it back.
        third.setText("");
        assertTrue(third.hasFocus());
    }

    @Test
    public void aWrongSignUpCodeIsRefused() {
        // The expected code comes with the intent, so the check is local and the toast can be read
        // without waiting.
        VerificationCodeActivity code = start(VerificationCodeActivity.class, new Intent().putExtra("type", "signUp").putExtra("code", "1234"));
        typeCode(code, "4321");
        click(code.findViewById(R.id.btnLogin));
        assertEquals(code.getString(R.string.wrongCode), toast());
        assertNull(nextStarted(code));
    }

    @Test
    public void signUpStepOneChecksItsFields() {
        // The name is left empty, the email is malformed and the two passwords differ, and no
        // identity photo has been picked.
        SignUpActivityDelivery signUp = start(SignUpActivityDelivery.class, new Intent());
        type(signUp, R.id.etEmailDelivery, "not-an-email");
        type(signUp, R.id.etPasswordDelivery, "secret1");
        type(signUp, R.id.etConfirmPasswordDelivery, "secret2");
        click(signUp.findViewById(R.id.btnSignUp));
        assertEquals(signUp.getString(R.string.enter_name), error(signUp, R.id.etUserNameDelivery));
        assertEquals(signUp.getString(R.string.email_invalid), error(signUp, R.id.etEmailDelivery));
        assertEquals(signUp.getString(R.string.passwordNotMatch), error(signUp, R.id.etConfirmPasswordDelivery));
        assertEquals(signUp.getString(R.string.EnterIdentityImage), toast());
        assertNull(nextStarted(signUp));
    }

    /**
     * Sign-up's first step filled in, with that picture picked from the gallery as the identity photo.
     */
    private SignUpActivityDelivery stepOne(Uri identity) throws Exception {
        SignUpActivityDelivery first = start(SignUpActivityDelivery.class, new Intent());
        type(first, R.id.etUserNameDelivery, "New Driver");
        type(first, R.id.etPhoneDelivery, "0555555555");
        type(first, R.id.etEmailDelivery, "new@example.com");
        type(first, R.id.etPasswordDelivery, "secret1");
        type(first, R.id.etConfirmPasswordDelivery, "secret1");
        type(first, R.id.etIdentityNumber, "987654321");
        ((android.widget.CheckBox) first.findViewById(R.id.checkbox)).setChecked(true);
        // With the storage permission already granted, choosing the gallery starts the picker
        // straight away and asks for nothing.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(first.findViewById(R.id.ivAddIdentity));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
        // The gallery was started for a result; handing back the picture's URI under the picker's
        // request code lets ParentClass pass the result on to the fragment on screen, because the
        // code's upper 16 bits are zero.
        Intent gallery = shadowOf(first).getNextStartedActivityForResult().intent;
        shadowOf(first).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(identity));
        idle();
        return first;
    }

    @Test
    public void signUpSendsTheCodeThenRegistersTheDriverWithTheDocuments() throws Exception {
        SignUpActivityDelivery first = stepOne(picture("identity"));
        // The identity preview becomes visible only once the picked picture has been read.
        assertEquals(android.view.View.VISIBLE, first.findViewById(R.id.ivIdentityImage).getVisibility());

        click(first.findViewById(R.id.btnSignUp));
        VerificationCodeActivity code = follow(first, VerificationCodeActivity.class);
        typeCode(code, backend.codeFor("0555555555"));
        click(code.findViewById(R.id.btnLogin));

        // The second step opens as a new SignUpActivityDelivery, not as another fragment in the
        // first one.
        SignUpActivityDelivery second = follow(code, SignUpActivityDelivery.class);
        Fragment step = shown(second, R.id.frameContainerSignUp);
        assertTrue(step instanceof SignUpSecondStepFragment);
        // Reading the picked photo must not insert anything through the content resolver.
        assertTrue("the identity photo stays out of the gallery", shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        Spinner cars = second.findViewById(R.id.spCarType);
        Spinner banks = second.findViewById(R.id.spBankName);
        // Both spinners are filled from the server, so their adapters appear only after the
        // answers arrive.
        await("cars and banks", () -> cars.getAdapter() != null && banks.getAdapter() != null);
        assertEquals(4, cars.getCount());
        // Position 2 comes back as car_id "2" and bank position 1 as "National Bank", as the
        // assertions below check.
        cars.setSelection(2);
        banks.setSelection(1);
        type(second, R.id.etCarModel, "2021");
        type(second, R.id.etBankAccountNumber, "112233");
        // Each pair joins a picker button with the number used in its picture file's name, doc1 to
        // doc3.
        int[][] documents = {{R.id.ivAddDrivingLicense, 1}, {R.id.ivAddBiosLicense, 2}, {R.id.ivAddCarImage, 3}};
        for (int[] document : documents) {
            click(second.findViewById(document[0]));
            Intent picker = shadowOf(second).getNextStartedActivityForResult().intent;
            shadowOf(second).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture("doc" + document[1])));
            idle();
        }
        click(second.findViewById(R.id.btnLogin));
        await("the registration", () -> SharedPrefManager.getInstance(app).getUserData() != null);

        // Index 1 is the newly registered driver; the seeded driver stays at index 0.
        JsonObject driver = backend.state().getAsJsonArray("drivers").get(1).getAsJsonObject();
        assertEquals("New Driver", driver.get("name").getAsString());
        assertEquals("2", driver.get("car_id").getAsString());
        assertEquals("National Bank", driver.get("bank_name").getAsString());
        for (String part : new String[]{"identity_image", "car_license", "driver_license", "car_image"})
            assertTrue(part, driver.has(part));
        assertEquals("New Driver", SharedPrefManager.getInstance(app).getUserData().getName());
        MainDeliveryActivity main = follow(second, MainDeliveryActivity.class);
        assertTrue(shown(main, R.id.frameContainer) instanceof HomeDeliveryFragment);
    }

    @Test
    public void signUpStepOneShowsAServerErrorAndRefusesAnUnreadablePhoto() throws Exception {
        SignUpActivityDelivery first = stepOne(picture("identity"));
        // Swapping the path segment sends the request to a path the backend does not serve, so the
        // server's answer carries the status text "Not Found", which is awaited as the toast.
        ApiUtils.BASE_URL = backend.baseUrl().replace("/api/", "/elsewhere/");
        click(first.findViewById(R.id.btnSignUp));
        await("the error", () -> "Not Found".equals(toast()));
        assertNull(startedFrom(first, VerificationCodeActivity.class));

        Uri unreadable = picture("unreadable");
        // Deleting the file after taking its URI leaves a URI that cannot be read, so the preview
        // stays hidden and the identity photo counts as missing.
        new java.io.File(app.getFilesDir(), "Pictures/unreadable.jpg").delete();
        SignUpActivityDelivery again = stepOne(unreadable);
        assertEquals(again.getString(R.string.EnterIdentityImage), toast());
        assertEquals(android.view.View.GONE, again.findViewById(R.id.ivIdentityImage).getVisibility());
    }

    @Test
    public void signUpStepTwoShowsWhyTheListsDidNotLoad() throws Exception {
        // Nothing is expected to listen on port 1, so loading the lists fails without an answer
        // and the connection message is shown.
        ApiUtils.BASE_URL = "http://localhost:1/api/";
        SignUpActivityDelivery second = start(SignUpActivityDelivery.class, new Intent().putExtra("type", "secondSignUp"));
        await("the message", () -> second.getString(R.string.connectionProblem).equals(toast()));
    }

    @Test
    public void signUpStepTwoRefusesMissingDocuments() throws Exception {
        // The second step is opened directly through the "secondSignUp" type, with no documents
        // picked.
        Intent intent = new Intent().putExtra("type", "secondSignUp").putExtra("phone", "0555555555").putExtra("name", "N");
        SignUpActivityDelivery second = start(SignUpActivityDelivery.class, intent);
        await("cars", () -> ((Spinner) second.findViewById(R.id.spCarType)).getAdapter() != null);
        click(second.findViewById(R.id.btnLogin));
        assertEquals(second.getString(R.string.EnterCarImage), toast());
        assertEquals(second.getString(R.string.required), error(second, R.id.etCarModel));
        // Only the seeded driver remains, so nothing was registered.
        assertEquals(1, backend.state().getAsJsonArray("drivers").size());
    }

    @Test
    public void signUpTermsComeInTheAppsLanguage() throws Exception {
        SignUpActivityDelivery signUp = start(SignUpActivityDelivery.class, new Intent());
        // The language is changed after the screen has started; the terms are fetched on the
        // click, so the request carries "ar".
        ParentClass.setLanguage(signUp, "arabic", "ar");
        click(signUp.findViewById(R.id.tvTermsDelivery));
        assertTrue(shown(signUp, R.id.frameContainerSignUp) instanceof TermsAndConditionFragment);
        TextView terms = signUp.findViewById(R.id.tv_TermsAndConditions);
        String arabic = backend.state().getAsJsonObject("terms_provider").get("ar").getAsString();
        await("the terms", () -> arabic.equals(terms.getText().toString()));
        // The back icon returns the container to the first step.
        click(signUp.findViewById(R.id.iv_back));
        assertTrue(shown(signUp, R.id.frameContainerSignUp) instanceof SignUpFirstStepFragment);
    }
}
