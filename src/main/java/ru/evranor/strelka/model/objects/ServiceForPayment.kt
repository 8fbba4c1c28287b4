/*
 * Wraps one Payment as the only field it carries.
 */
package ru.evranor.strelka.model.objects

class ServiceForPayment(val payment: Payment)
