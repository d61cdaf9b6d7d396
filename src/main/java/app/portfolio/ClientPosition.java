package app.portfolio;

import hh.a_2;
import hh.c_2;

/**
 * Two position values, kept as raw strings.
 */
public final class ClientPosition {
    @a_2 @c_2(value = "ClientPosition1") public String clientPosition1;
    @a_2 @c_2(value = "ClientPosition2") public String clientPosition2;
}
