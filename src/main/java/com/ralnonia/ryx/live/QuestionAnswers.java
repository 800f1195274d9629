/*
 * Groups one Question with the Answers added to it, in call order, in a list that starts empty.
 * getAnswers returns that live list, and setAnswers replaces it; a null list makes addAnswer
 * throw.
 */
package com.ralnonia.ryx.live;

import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.Question;

import java.util.ArrayList;

public class QuestionAnswers {
    Question question;
    ArrayList<Answer> answers = new ArrayList<>();

    public QuestionAnswers(Question question) {
        this.question = question;
    }

    public void addAnswer(Answer answer) {
        answers.add(answer);
    }

    public Question getQuestion() {
        return question;
    }

    public ArrayList<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<Answer> answers) {
        this.answers = answers;
    }
}
