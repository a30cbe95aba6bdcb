package web;

import core.internal.EnvironmentInterface;

import java.time.Duration;
import java.util.function.Function;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Wait;

public class WebElementHelper
{
    // Define Colored Old Content
    private static String elementOldBorderColor = "white";
    /**
     * Fallback border values used if removal runs before anything has been highlighted.
     */
    private static String elementOldBorderWidth = "1px";
    private static String elementOldBorderStyle = "solid";

    /**
     * This method will color the @{@link WebElement}
     * and color it @{@link String} RED Currently.
     *
     * @param webDriver
     */
    protected static void coloringWebElement(WebDriver webDriver, WebElement webElement)
    {
        // Error Handler
        try
        {
            // Element Detecting and inspecting
            elementOldBorderColor = webElement.getCssValue("border-bottom-color");
            elementOldBorderWidth = webElement.getCssValue("border-width");
            elementOldBorderStyle = webElement.getCssValue("border-style");

            ((JavascriptExecutor) webDriver)
                    .executeScript("arguments[0].style.border = 'solid 2px red';", webElement);
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * This method will remove coloring from @{@link WebElement}
     *
     * @param webDriver
     */
    protected static void removeColoringWebElement(WebDriver webDriver, WebElement webElement)
    {
        // Error Handler
        try
        {
            // Element Detecting and inspecting
            if ((webElement != null) && (webDriver != null))
            {
                ((JavascriptExecutor) webDriver)
                        .executeScript("arguments[0].style.border = '"
                                + elementOldBorderWidth
                                + " "
                                + elementOldBorderStyle
                                + " "
                                + elementOldBorderColor + "';", webElement);
            }
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * Using Fluent web driver for waiting for specific element
     *
     * @param expectedConditions
     */
    public static Object fluentWait(WebDriver webDriver, final Function expectedConditions)
    {
        // Polls every 50 ms up to EXPLICIT_WAIT_TIMEOUT, ignoring stale and missing elements while
        // it waits. A timeout throws to the caller.
        Wait wait = new FluentWait(webDriver)
                .withTimeout(Duration.ofMillis(EnvironmentInterface.EXPLICIT_WAIT_TIMEOUT))
                .pollingEvery(Duration.ofMillis(50))
                .ignoring(StaleElementReferenceException.class, NoSuchElementException.class);

        return wait.until(expectedConditions);
    }

    /**
     * Method to get element using by using WebDriverWait
     *
     * @param by
     * @return webElement
     */
    protected static WebElement fluentWait(WebDriver webDriver, final By by)
    {
        // The condition yields a WebElement, so the cast holds when the wait succeeds.
        return (WebElement) fluentWait(webDriver, ExpectedConditions.visibilityOfElementLocated(by));
    }
}
