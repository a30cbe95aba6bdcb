package tests;

import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;

import web.WebPageObject;

/**
 * The served form page as a page object.
 */
public class FormPage extends WebPageObject
{
    /**
     * These fields are looked up when used, so the page may be loaded after binding.
     */
    @FindBy(id = "q")
    public WebElement query;

    @FindBy(css = "#message")
    public WebElement message;
}
