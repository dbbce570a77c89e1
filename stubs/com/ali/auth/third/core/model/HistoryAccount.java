// Stand-in for the Alibaba auth SDK's HistoryAccount, which the vendored LoginHistory only names.
package com.ali.auth.third.core.model;

/**
 * One account in LoginHistory; nothing here reads its contents.
 */
public class HistoryAccount {
}
