/*
 * Holds two integer counts, register_number and success_number, with plain accessors; both read 0
 * when never set.
 */
package com.caltelix.home.entity;

public class MainImmediateEntity {

    private int register_number;
    private int success_number;

    public int getRegister_number() {
        return register_number;
    }

    public void setRegister_number(int register_number) {
        this.register_number = register_number;
    }

    public int getSuccess_number() {
        return success_number;
    }

    public void setSuccess_number(int success_number) {
        this.success_number = success_number;
    }


}
