/*
 * A non-cancelable dialog with a transparent window that shows the progressloadingvoice layout and
 * lets callers change its voice text.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R

class VoiceProgressDialog(context: Context) : Dialog(context) {
    fun setVoiceText(text:String){
        // The view exists only after onCreate has set the content view, so calling this earlier
        // makes the !! throw.
        val voiceText: TextView = findViewById<TextView>(R.id.voicetxt)!!
        voiceText.text= text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.progressloadingvoice)
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }
}
