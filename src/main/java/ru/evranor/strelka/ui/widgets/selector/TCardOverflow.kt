package ru.evranor.strelka.ui.widgets.selector

//состояние карты, отображаемое поверх неё в селекторе
enum class TCardOverflow {
    BLOCKED_BY_USER,                 //карта заблокирована пользователем
    DEPOSIT_REQUIRED,                //активировать карту
    RIGHT_CONFIRMATION_REQUIRED,     //требуется подтверждение права
    VIRTUAL_BLOCKED_FOREVER,         //виртуальная карта заблокирована навсегда
    BLOCKED_BY_OPERATOR,             //карта заблокирована оператором
    MONEY_TRANSFER_IN_PROGRESS,      //идёт перенос средств
    NOT_CONFIRMED,                   //карта не подтверждена

    VIRTUAL_ANOTHER_DEVICE,          //виртуальная карта другого устройства
    LOW_BALANCE,                     //низкий баланс

    /**
     * No state is shown over the card.
     */
    NONE
}
