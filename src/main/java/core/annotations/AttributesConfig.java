package core.annotations;

public class AttributesConfig
{
    /**
     * @param classAttributes of the test class
     * @return the class's base URL, "" when none is given
     */
    public String getBaseURL(ClassAttributes classAttributes)
    {
        // A null argument throws NullPointerException, so callers must check the annotation first.
        return classAttributes.baseURL();
    }
}
