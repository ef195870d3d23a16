package birthinfo;

import app.astrology.LocationModel;
import org.joda.time.DateTime;

/**
 * The user's birth place and birth date-time, as the chart requests need them.
 */
public interface BirthInfoProvider {
    LocationModel getLocation();

    DateTime getBirthDateTime();
}
