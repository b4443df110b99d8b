/*
 * Runs the letter-guessing input for one quote. InputBoxState holds the answer, the typed slots
 * and a shuffled keyboard, and the view reads and edits that object in place. Key taps, cell taps
 * and fixChar each change the arrays and then call show, which discards and rebuilds every cell
 * and key view from the state. SetData must come before any of them, since each one reads state.
 * When the last empty slot is filled, afterChange plays a right or wrong sound, and a right answer
 * also calls the listener's OnComplete.
 */
package ru.galsatix.moviequotes;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The answer cells and the letter keyboard of the game screen. A key tap fills the first empty
 * slot, and a tap on a typed cell gives its letter back to a hidden key with the same letter.
 */
public class InputBox extends LinearLayout {

    /**
     * Set through setCallBackListner and called from afterChange when a change makes the slots
     * equal the answer.
     */
    public interface CallBack {
        void OnComplete();
    }

    /**
     * One quote's letters, in the fields that dbHelper stores. inputAnswer has the answer's length:
     * a space of the answer stays a gap, and each letter slot holds a letter or emptyChar.
     */
    public static class InputBoxState {
        /**
         * Marks an open letter slot. Gaps hold ' ' instead, so onKeyClick, which searches for this
         * char, never fills a gap.
         */
        static final char emptyChar = '_';
        /**
         * A lower bound on the keyboard size: an answer with more letters than this gets one key
         * per letter and no random ones.
         */
        static final int keyboardSize = 24;
        /**
         * Shared by every new state. setAlphavit must run before the String constructor whenever
         * the answer has fewer letters than keyboardSize, because the fill step reads this array.
         */
        private static char[] alphavit;

        public char[] answer;
        public char[] keyboard;
        public char[] inputAnswer;
        /**
         * Parallel to keyboard: a key is false while its letter sits in a slot.
         */
        public boolean[] keyboardVisibility;
        /**
         * Parallel to answer: true for slots locked by fixChar, which cell taps cannot clear.
         */
        public boolean[] fixedChars;

        /**
         * Leaves every array null for the caller to assign.
         */
        public InputBoxState() {
        }

        public InputBoxState(String answer) {
            this.answer = answer.toCharArray();
            inputAnswer = new char[this.answer.length];
            fixedChars = new boolean[this.answer.length];

            // The answer's letters, then random letters of the alphabet up to a full keyboard.
            Random random = new Random();
            List<Character> keys = new ArrayList<>();
            // Example: for "NO WAY", inputAnswer becomes _ _ ' ' _ _ _, and keys start as N, O, W,
            // A, Y before 19 random letters bring them to 24.
            for (int i = 0; i < this.answer.length; i++) {
                boolean gap = this.answer[i] == ' ';
                inputAnswer[i] = gap ? ' ' : emptyChar;
                if (!gap)
                    keys.add(this.answer[i]);
            }
            while (keys.size() < keyboardSize)
                keys.add(alphavit[random.nextInt(alphavit.length)]);
            // Shuffling after the fill mixes the answer's letters in among the random ones, so
            // they don't sit at the front of the keyboard.
            Collections.shuffle(keys, random);

            keyboard = new char[keys.size()];
            for (int i = 0; i < keyboard.length; i++)
                keyboard[i] = keys.get(i);
            keyboardVisibility = new boolean[keyboard.length];
            Arrays.fill(keyboardVisibility, true);
        }

        public static void setAlphavit(char[] alphavit) {
            InputBoxState.alphavit = alphavit;
        }
    }

    private final int rightSoundId = R.raw.scale_d6;
    private final int wrongSoundId = R.raw.e_oh;
    private final SoundManager soundManager;
    private final LinearLayout answerLine1;
    private final LinearLayout answerLine2;
    private final GridLayout keyboardView;
    /**
     * Kept by reference, so every edit here lands in the object that was passed to SetData.
     */
    private InputBoxState state;
    private CallBack callBack;

    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_input_box, this, true);
        answerLine1 = (LinearLayout) findViewById(R.id.inputAnswerLine1);
        answerLine2 = (LinearLayout) findViewById(R.id.inputAnswerLine2);
        keyboardView = (GridLayout) findViewById(R.id.keyboardGridView);

        soundManager = ((MovieQuotesApp) context.getApplicationContext()).GetSoundManager();
        soundManager.Load(rightSoundId);
        soundManager.Load(wrongSoundId);
    }

    public void setCallBackListner(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Replaces the state and redraws it at once.
     */
    public void SetData(InputBoxState state) {
        this.state = state;
        show();
    }

    /**
     * Puts the right letter into the first slot that doesn't hold it and fixes it there. Returns
     * false when every slot is already right.
     */
    public boolean fixChar() {
        // Gaps match because both arrays hold ' ' there, and locked slots already match, so only
        // wrong or empty letter slots get past the first check.
        for (int i = 0; i < state.answer.length; i++) {
            char c = state.answer[i];
            if (state.inputAnswer[i] == c)
                continue;
            // A wrong letter goes back to its key first, so the slot can be overwritten without
            // losing a key.
            if (state.inputAnswer[i] != InputBoxState.emptyChar)
                giveBack(i);
            int key = findKey(c, true);
            // Each hidden key stands for one filled slot, and the keyboard has a key of c for each
            // c in the answer. So if no c key is visible and slot i lacks c, some other slot holds
            // c wrongly; the loop frees that slot, and the second search then finds its key.
            if (key < 0) {
                // Every key with this letter sits in a slot where it is wrong: take one back.
                for (int j = 0; j < state.answer.length; j++)
                    if (state.inputAnswer[j] == c && state.answer[j] != c) {
                        giveBack(j);
                        break;
                    }
                key = findKey(c, true);
            }
            // Hides the used key the same way a key tap does, which keeps one hidden key per
            // filled slot.
            state.keyboardVisibility[key] = false;
            state.inputAnswer[i] = c;
            state.fixedChars[i] = true;
            // This can finish the answer, so a hint can trigger the sound and OnComplete just as a
            // key tap can.
            afterChange();
            return true;
        }
        return false;
    }

    private void onKeyClick(int key) {
        // Picks the leftmost open slot. Example: typed A _ _ gives slot 1.
        int slot = indexOf(InputBoxState.emptyChar);
        // Nothing changes on a tap after solving, on a hidden key, or when every slot is full.
        if (isSolved() || !state.keyboardVisibility[key] || slot < 0)
            return;
        soundManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        state.inputAnswer[slot] = state.keyboard[key];
        state.keyboardVisibility[key] = false;
        afterChange();
    }

    private void onCellClick(int slot) {
        // Locked slots keep their letter, and empty slots have nothing to give back.
        if (isSolved() || state.fixedChars[slot] || state.inputAnswer[slot] == InputBoxState.emptyChar)
            return;
        soundManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        giveBack(slot);
        // There is no afterChange here: clearing leaves an empty slot, so no finish check or sound
        // is due.
        show();
    }

    /**
     * Redraws first; a sound plays only once no empty slot is left.
     */
    private void afterChange() {
        show();
        if (indexOf(InputBoxState.emptyChar) >= 0)
            return;
        if (isSolved()) {
            soundManager.Play(rightSoundId);
            if (callBack != null)
                callBack.OnComplete();
        } else {
            soundManager.Play(wrongSoundId);
        }
    }

    /**
     * The letter returns to the first hidden key with the same letter, not necessarily the key
     * that was tapped. The slot must hold a letter that has a hidden key.
     */
    private void giveBack(int slot) {
        state.keyboardVisibility[findKey(state.inputAnswer[slot], false)] = true;
        state.inputAnswer[slot] = InputBoxState.emptyChar;
    }

    /**
     * Returns the lowest key index with letter c and the given visibility, or -1.
     */
    private int findKey(char c, boolean visible) {
        for (int k = 0; k < state.keyboard.length; k++)
            if (state.keyboard[k] == c && state.keyboardVisibility[k] == visible)
                return k;
        return -1;
    }

    private int indexOf(char c) {
        for (int i = 0; i < state.inputAnswer.length; i++)
            if (state.inputAnswer[i] == c)
                return i;
        return -1;
    }

    /**
     * Gaps compare equal, so this is true exactly when every letter slot holds the answer's
     * letter.
     */
    private boolean isSolved() {
        return Arrays.equals(state.inputAnswer, state.answer);
    }

    /**
     * Rebuilds the cells and keys from the state. The first word goes on the first line and the
     * rest on the second; a full wrong answer shows its letters in orange.
     */
    private void show() {
        // Views hold no state. Each redraw creates new listeners, and each listener captures the
        // index it stands for.
        answerLine1.removeAllViews();
        answerLine2.removeAllViews();
        keyboardView.removeAllViews();
        // Only when every slot is full but the answer is wrong are the unlocked letters coloured.
        boolean wrong = indexOf(InputBoxState.emptyChar) < 0 && !isSolved();

        LinearLayout line = answerLine1;
        for (int i = 0; i < state.answer.length; i++) {
            // A space makes no cell, so the cell count equals the letter count, and a cell's
            // position skips over gap indexes.
            if (state.answer[i] == ' ') {
                line = answerLine2;
                continue;
            }
            TextView cell = inflate(state.fixedChars[i] ? R.layout.view_input_box_answer_char_fix : R.layout.view_input_box_answer_char, line);
            char c = state.inputAnswer[i];
            cell.setText(c == InputBoxState.emptyChar ? "" : String.valueOf(c));
            if (wrong && !state.fixedChars[i])
                cell.setTextColor(getResources().getColor(R.color.orange));
            final int slot = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCellClick(slot);
                }
            });
        }
        // Hidden when the answer has no space.
        answerLine2.setVisibility(answerLine2.getChildCount() > 0 ? VISIBLE : GONE);

        for (int k = 0; k < state.keyboard.length; k++) {
            TextView key = inflate(R.layout.view_input_box_keyboard_char, keyboardView);
            key.setText(String.valueOf(state.keyboard[k]));
            // INVISIBLE rather than GONE, so a used key keeps its place in the grid and the other
            // keys don't shift.
            key.setVisibility(state.keyboardVisibility[k] ? VISIBLE : INVISIBLE);
            final int index = k;
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKeyClick(index);
                }
            });
        }
    }

    private TextView inflate(int layout, ViewGroup parent) {
        // Inflating against the parent without attaching gives the view the parent's layout
        // params; addView then attaches it.
        TextView v = (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
        parent.addView(v);
        return v;
    }
}
