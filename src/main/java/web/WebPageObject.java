package web;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.support.PageFactory;

/**
 * Every instance registers itself in a static list, so any subclass object created is initialised
 * by initElements until removeElements runs.
 */
public class WebPageObject
{
    // Defining the Set of Children to as Page Objects
    static List<Object> childClass = new ArrayList<Object>();

    /**
     * Constructor of the Class
     */
    public WebPageObject()
    {
        // Adding the instance of the Child class
        childClass.add(this);
    }

    /**
     * Method to Initializing any Kind of Elements Sub Classes
     */
    public static void initElements()
    {
        // initializing the Elements in Page Object
        for (Object child : childClass)
        {
            // Binds the fields to the current driver. This must run after setUpWebDriver, or the
            // elements are bound to a null driver.
            PageFactory.initElements(WebDriverInitializer.webDriver, child);
        }
    }

    /**
     * Method to Remove Elements From Sub classes
     */
    public static void removeElements()
    {
        // Empties the list, so page objects created afterwards start from a fresh registry.
        childClass.removeAll(childClass);
    }
}
