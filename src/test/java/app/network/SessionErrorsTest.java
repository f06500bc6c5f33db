package app.network;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talsalin.beentrance.Model.SignUpAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;
import app.network.errors.OtherException;
import http.RetrofitClient;
import retrofit2.Response;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionErrorsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(8080);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void unverifiedLoginIsOtherExceptionAndReplacedTokenIsDeviceInUse() throws Exception {
        ApiService api = RetrofitClient.getClient(RuntimeEnvironment.getApplication()).create(ApiService.class);
        HashMap<String, String> form = new HashMap<>();
        form.put("name", "Asha");
        form.put("email", "asha@example.com");
        form.put("phone", "9800000000");
        form.put("password", "secret12");
        form.put("confirm_password", "secret12");
        Response<SignUpAuth> registered = api.register(form).execute();
        assertTrue(registered.body().isSuccess());

        HashMap<String, String> login = new HashMap<>();
        login.put("email", "asha@example.com");
        login.put("password", "secret12");
        assertThrows(OtherException.class, () -> api.login(login).execute());

        HashMap<String, String> code = new HashMap<>();
        code.put("email", "asha@example.com");
        code.put("code", StandInServer.lastCode("asha@example.com"));
        String firstToken = api.verifyEmail(code).execute().body().getData().getToken();
        String secondToken = api.login(login).execute().body().getData().getToken();

        assertTrue(api.getUserInfo("Bearer " + secondToken).execute().body().isSuccess());
        assertThrows(DeviceInUseException.class, () -> api.getUserInfo("Bearer " + firstToken).execute());
    }
}
