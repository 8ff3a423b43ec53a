/*
 * Listener handed to the related-tips grid in ToolDetailsActivity; its onItemClick ignores every
 * click.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity

import dialogs.ItemClickListener

class DealTagClickListener internal constructor() : ItemClickListener {
    override fun onItemClick(id: String, name: String) {
    }
}
