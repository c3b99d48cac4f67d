// Stand-in for the Hyphenate helpdesk SDK's visitor info (type only here).
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

/**
 * 访客信息
 */
public class VisitorInfo implements Serializable {
}
