// Stand-in for the Zendesk SDK's zendesk.configurations.Configuration, not the real SDK: the
// settings one Zendesk screen hands to the screens it opens.
package zendesk.configurations;

import java.io.Serializable;

public interface Configuration extends Serializable {
}
