/*
 * Drives the portlet through Spring's portlet mocks and checks the rendered text as a string; the
 * action test copies the action response's render parameters into a fresh render request,
 * imitating the portal's action-then-render cycle.
 */
import static org.junit.Assert.*;

import javax.portlet.PortletException;

import org.junit.Test;
import org.springframework.mock.web.portlet.*;

public class WSRPTestPortletTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own portlet.
     */
    private final WSRPTestPortlet portlet = new WSRPTestPortlet();

    private String render(MockRenderRequest request) throws Exception {
        MockRenderResponse response = new MockRenderResponse();
        portlet.render(request, response);
        return response.getContentAsString();
    }

    @Test
    public void viewLinksToRenderWithP() throws Exception {
        assertTrue(render(new MockRenderRequest()).matches("Everything is ok .*p=pV.*"));
        MockRenderRequest request = new MockRenderRequest();
        request.setParameter("p", "<pV&");
        // With p set, the output must equal the escaped value exactly, so "<pV&" appears as
        // "&lt;pV&amp;" and no link follows it.
        assertEquals("Everything is ok &lt;pV&amp;", render(request));
    }

    @Test
    public void actionWithParameterLeadsToStatusRender() throws Exception {
        MockActionRequest action = new MockActionRequest();
        action.setParameter("param1", "v");
        MockActionResponse response = new MockActionResponse();
        portlet.processAction(action, response);
        MockRenderRequest request = new MockRenderRequest();
        // Only the parameters the action set reach this render, so the expected text depends on
        // what processAction stored for param1.
        request.setParameters(response.getRenderParameterMap());
        assertEquals("Everything is ok 2", render(request));
    }

    @Test(expected = PortletException.class)
    public void actionWithoutParametersFails() throws Exception {
        portlet.processAction(new MockActionRequest(), new MockActionResponse());
    }
}
