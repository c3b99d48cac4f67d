// Stand-in for the Hyphenate helpdesk SDK's message content factory.
package com.hyphenate.helpdesk.model;

/**
 * 创建消息附带的内容（访客轨迹、指定客服）
 */
public class ContentFactory {

    public static VisitorTrack createVisitorTrack(String content) {
        return new VisitorTrack(content);
    }

    public static AgentIdentityInfo createAgentIdentityInfo(String type) {
        return new AgentIdentityInfo(type);
    }
}
