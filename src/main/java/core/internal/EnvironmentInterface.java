package core.internal;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Settings shared by the whole run. The timeouts are in milliseconds.
 */
public interface EnvironmentInterface
{
    // The run's start time, used in report and screenshot file names
    String CURRENT_TIME = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());

    // The report folder, under the working directory
    String REPORT_PATH = System.getProperty("user.dir") + File.separator + "reports" + File.separator;

    // The screenshot folder, relative to REPORT_PATH so the report can link to it
    String SCREEN_SHOT_PATH = "screenshots/";

    // How long an element or a condition is waited for
    long EXPLICIT_WAIT_TIMEOUT = 5000;

    // The pause between two tries of an action
    long SLEEP_TIMEOUT = 500;
}
