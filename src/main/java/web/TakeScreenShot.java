package web;

import core.internal.EnvironmentInterface;
import core.reports.TestReporter;

import java.io.File;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.testng.ITestResult;

public class TakeScreenShot {

    /**
     * Capture the screenShot on fail
     */
    public static void captureScreenshotOnFail(ITestResult testResult){
        if (testResult.getStatus() == ITestResult.FAILURE) {
            // The name is the test name plus CURRENT_TIME so repeated failures of one test don't
            // overwrite each other.
            String imagePath = captureScreenshot(testResult.getName() + EnvironmentInterface.CURRENT_TIME);
            if (imagePath != null) {
                // The path returned by captureScreenshot is relative to REPORT_PATH, which is the
                // form the report links to.
                String image = TestReporter.logger.addScreenCapture(imagePath);
                TestReporter.info("Test Case Fail, Image Captured.\n" + image);
            } else {
                TestReporter.error("Fail to capture image.\n", false);
            }
        }
    }

    /**
     * @param imageName to capture using image Name
     * @return Capture the screenShot on a parameter, and return the file path of image
     */
    public static String captureScreenshot(String imageName) {
        return captureScreenshot(WebDriverInitializer.webDriver, imageName);
    }

    /**
     * Capture the screenShot on any step automatically
     */
    public static String captureScreenshotOnStep() {
        // A random UUID name keeps step screenshots from colliding.
        return captureScreenshot(UUID.randomUUID().toString());
    }

    /**
     * Capturing ScreenShot action
     * @param driver        of driver working on it
     * @param screenshotName that capturing ScreenShot
     * @return the file that screenShot saved on it
     */
    private static String captureScreenshot(WebDriver driver, String screenshotName) {
        try {
            TakesScreenshot screenshot = (TakesScreenshot) driver;
            File source = screenshot.getScreenshotAs(OutputType.FILE);
            String imageFolder = EnvironmentInterface.REPORT_PATH;
            String imageFile = EnvironmentInterface.SCREEN_SHOT_PATH + screenshotName + ".png";
            // The file is written under REPORT_PATH, but only the relative SCREEN_SHOT_PATH part
            // is returned for the report.
            FileUtils.copyFile(source, new File(imageFolder + imageFile));
            return imageFile;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
