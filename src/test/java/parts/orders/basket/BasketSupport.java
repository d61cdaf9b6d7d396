package parts.orders.basket;

import java.util.function.BooleanSupplier;

import app.core.AppUtils;
import parts.orders.OrderSupport;
import standin.server.StandInServer;

/** The stand-in server with a signed-in session, for the basket tests. */
final class BasketSupport {

    private BasketSupport() {
    }

    /** Starts the stand-in with its client signed in, as the order tests do. */
    static StandInServer start() throws Exception {
        return OrderSupport.start();
    }

    static void stop(StandInServer server) throws ReflectiveOperationException {
        OrderSupport.stop(server);
        AppUtils.getInstance().screenWidth = 0;
        AppUtils.getInstance().screenHeight = 0;
    }

    /** Runs the main looper until the condition holds (replies and the basket loader report on it). */
    static void waitFor(String what, BooleanSupplier condition) {
        OrderSupport.waitFor(what, condition);
    }
}
