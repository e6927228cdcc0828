package com.talravia.dalvivio.view.more.terms

/* Navigator interface implemented by the terms screen. */
interface TermsNavigator {
}
