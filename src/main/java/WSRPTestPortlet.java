/*
 * A portlet whose action phase checks that request parameters arrive and, if any do, sets a status
 * render parameter; its render phase writes fixed text, then "2" when that status is present,
 * otherwise a render URL carrying p=pV or the echoed value of p.
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class WSRPTestPortlet extends GenericPortlet {

    @SuppressWarnings("unchecked")
    public void processAction(ActionRequest actionRequest,
            ActionResponse actionResponse) throws PortletException, IOException {
        System.out.println("REACHED");
        Map<String, String[]> parameterMap = actionRequest.getParameterMap();
        System.out.println("Parameter : " + actionRequest.getParameter("param1"));
        // Any parameter counts, not just param1, which is only printed; an empty map fails the
        // action.
        if (!parameterMap.isEmpty()) {
            actionResponse.setRenderParameter("status", "Everything is ok");
        } else {
            throw new PortletException("getParameter does not work");
        }
    }

    public void render(RenderRequest renderRequest,
            RenderResponse renderResponse) throws PortletException, IOException {
        renderResponse.setContentType("text/html");
        PrintWriter pW = renderResponse.getWriter();
        pW.write("Everything is ok ");
        if (renderRequest.getParameter("status") != null) {
         pW.write("2");
        } else {
            // The first plain render prints the link, and following it brings p=pV back for
            // echoing.
            if (renderRequest.getParameter("p") == null) {
                PortletURL pURL = renderResponse.createRenderURL();
                pURL.setParameter("p", "pV");
                pW.write(pURL.toString());
            } else {
                // Ampersands are replaced first so the "&lt;" inserted next is not turned into
                // "&amp;lt;".
                pW.write(renderRequest.getParameter("p").replace("&", "&amp;").replace("<", "&lt;"));
            }
        }
    }
}
