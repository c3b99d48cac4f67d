// Stand-in for the Hyphenate helpdesk SDK's "schedule to this agent" info.
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

/**
 * 指定接待的客服
 */
public class AgentIdentityInfo implements Serializable {
    private final String type;
    private String agentName;

    AgentIdentityInfo(String type) {
        this.type = type;
    }

    public AgentIdentityInfo agentName(String agentName) {
        this.agentName = agentName;
        return this;
    }
}
