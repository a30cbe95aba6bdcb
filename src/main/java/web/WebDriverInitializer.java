package web;

import core.reports.TestReporter;

import io.github.bonigarcia.wdm.ChromeDriverManager;
import io.github.bonigarcia.wdm.EdgeDriverManager;
import io.github.bonigarcia.wdm.FirefoxDriverManager;
import io.github.bonigarcia.wdm.InternetExplorerDriverManager;
import io.github.bonigarcia.wdm.OperaDriverManager;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.opera.OperaDriver;
import org.openqa.selenium.opera.OperaOptions;

/**
 * Holds one shared driver for the whole run. The browser and baseUrl fields must be set before
 * setUpWebDriver is called.
 */
public class WebDriverInitializer
{
    public static WebDriver webDriver = null;
    public static String browser = "chrome";
    public static String baseUrl = "";

    /// Parameters
    public static final String browserParam = "browser";
    /**
     * Names of the parameters that are expected to supply browser and baseUrl.
     */
    public static final String baseUrlParam = "baseUrl";

    /**
     * Method to start up the Web Driver
     */
    public static void setUpWebDriver()
    {
        // Controlling the Browser Type
        switch (browser.toLowerCase())
        {
            // The browser name is matched in lower case, and each browser accepts several
            // spellings.
            case "google chrome":
            case "googlechrome":
            case "chrome":

                // Muting Chrome infobar
                ChromeOptions chromeOptions = new ChromeOptions();
                chromeOptions.addArguments("disable-infobars"); // disabling infobars

                // Start Chrome Web driver
                ChromeDriverManager.getInstance().setup();
                webDriver = new ChromeDriver(chromeOptions);
                break;

            case "firefox":
            case "ff":
                // Muting Firefox infobar
                FirefoxOptions firefoxOptions = new FirefoxOptions();
                firefoxOptions.addArguments("disable-infobars"); // disabling infobars

                // Start Firefox Web driver
                FirefoxDriverManager.getInstance().setup();
                webDriver = new FirefoxDriver(firefoxOptions);
                break;

            case "opera":

                // Muting opera infobar
                OperaOptions operaOptions = new OperaOptions();
                operaOptions.addArguments("disable-infobars"); // disabling infobars

                // Start opera Web driver
                OperaDriverManager.getInstance().setup();
                webDriver = new OperaDriver(operaOptions);
                break;


            case "ie":
            case "internet":
            case "internet explorer":
            case "internetexplorer":

                // Start Internet Explorer Web driver
                InternetExplorerDriverManager.getInstance().setup();
                webDriver = new InternetExplorerDriver();
                break;

            case "edge":

                // Start Edge Web driver
                EdgeDriverManager.getInstance().setup();
                webDriver = new EdgeDriver();
                break;

            default:
                // If the reporter returns here, webDriver stays null, and the cast below then
                // fails and is reported through the catch block.
                TestReporter.error("Wrong Browser Type" + browser.toLowerCase(), true);
                break;
        }

        try
        {
            // Open and accept a test alert
            ((JavascriptExecutor) webDriver).executeScript("alert('Test')");
            webDriver.switchTo().alert().accept();

            // Maximize Window
            webDriver.manage().window().maximize();
        }
        catch (Throwable throwable)
        {
            TestReporter.error("Something went wrong, Please check message: " + throwable.getMessage(), true);
        }

        // Logging the start of the Web Browser
        TestReporter.info(browser.toLowerCase() + " Browser opened and Running...");
    }

    /**
     * Method to Tier Down the Web Driver
     */
    public static void tearDownWebDriver()
    {
        try
        {
            // Check the existence of browser
            if (webDriver.toString() != null)
            {
                // Quit the Web Browser and end the driver session
                webDriver.quit();

                // Logging the closure of the Web Browser
                TestReporter.info("Browser Window Closed...");
            }
        }
        catch (Throwable throwable)
        {
            TestReporter.error("Unable to close Browser, Please check message: " + throwable.getMessage(), false);
        }
    }
}
