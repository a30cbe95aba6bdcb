package web;

import core.files.reader.ReadPropFile;
import core.reports.TestReporter;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class WebElementHandler extends WebElementHelper
{
    /**
     * The element most recently focused or hovered. It is shared by every action and used to undo
     * the last highlight.
     */
    public static WebElement element = null;

    /**
     * This Method Used to get @{@link WebElement} Using:WebElement,className,cssSelector,Xpath,linkText,name,tagName,partialLinkText
     *
     * @param webElement
     * @return {@link WebElement}
     */
    public static WebElement getElement(String webElement)
    {
        return findElement(WebDriverInitializer.webDriver, webElement);
    }

    /**
     * @param webDriver
     * @param selector
     * @return {@link WebElement}
     */
    private static WebElement findElement(WebDriver webDriver, String selector)
    {
        // Extract properties file data
        String selectorsFile = null;
        // Using the File to get the property if it exists
        selector = ((selectorsFile != null) && (!ReadPropFile.getProperty(selectorsFile, selector).isEmpty())) ?
                ReadPropFile.getProperty(selectorsFile, selector) : selector;
        // get the selector
        return findElement(webDriver, ByHandler.getSelector(selector));
    }

    /**
     * Method to find web element using specified selector
     *
     * @param selectorBy
     * @return
     */
    private static WebElement findElement(WebDriver webDriver, By selectorBy)
    {
        // Trying to Get the @{@link WebElement}
        try
        {
            // Waits until the element is visible, not merely present in the page.
            return fluentWait(webDriver, selectorBy);
        }
        catch (Throwable throwable)
        {
            // Reporting the failure
            TestReporter.error("Unable to find the element, Please check error message: </br>"
                    + throwable.getMessage(), true);
            // Reached only if the reporter does not throw. Callers then receive null, and the
            // action methods retry against it.
            return null;
        }
    }

    /**
     * This method will focus the driver to the to the @{@link WebElement}
     * and color it @{@link String} RED Currently.
     *
     * @param webElement
     * @return {@link WebElement}
     */
    public static WebElement focusToElement(WebElement webElement)
    {
        // Remove the Coloring from old Element
        if (element != null) removeColoringWebElement(WebDriverInitializer.webDriver, element);
        element = webElement;
        // Color the New Element
        coloringWebElement(WebDriverInitializer.webDriver, element);
        return element;
    }

    /**
     * This method will moves the driver to the to the @{@link WebElement}
     *
     * @param webElement
     * @return {@link WebElement}
     */
    public static WebElement moveToElement(WebElement webElement)
    {
        // Removes the old highlight and highlights the element, as every other action does
        focusToElement(webElement);
        // Move to Element Using Actions Class
        try
        {
            Actions actions = new Actions(WebDriverInitializer.webDriver);
            actions.moveToElement(element).build().perform();
            return element;
        }
        catch (Throwable throwable)
        {
            // Reporting the failure
            TestReporter.error("Unable move To Element, Please check error message: </br>"
                    + throwable.getMessage(), true);
            return null;
        }
    }
}
