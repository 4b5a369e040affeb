#!/usr/bin/env python3
"""Stand-in for the sales back end that the app signs in to (the real one cannot be had here).

Serves the calls of ../../../shared/API.md (login, user, read) from its own SQLite store: the
schema and fixed rows of seed.sql, plus tickets over the last 400 days and notifications made from
a fixed random seed. Every answer is computed from the request.

    python3 stubs/backend/server.py [--port 8711]
"""
import argparse
import json
import os
import random
import secrets
import sqlite3
import time
from datetime import date, datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

CATEGORIES = ['Food', 'Drinks', 'Desserts', 'Wine', 'Coffee']
PAYMENTS = ['Cash', 'Card', 'Voucher']
NOTIFICATION_TYPES = [(1, 'Sales', 1, 'Large discount', 'discount'), (1, 'Sales', 2, 'Void', 'void'),
                      (2, 'Operations', 3, 'Cash drawer opened', 'drawer'), (2, 'Operations', 4, 'Low stock', 'stock')]


class Failure(Exception):
    def __init__(self, code, body):
        super().__init__(body)
        self.code, self.body = code, body


def open_store(today=None):
    db = sqlite3.connect(':memory:', check_same_thread=False)
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.sql')) as f:
        db.executescript(f.read())
    rnd = random.Random(7)
    today = today or date.today()
    branches = [row[0] for row in db.execute('SELECT id FROM branches ORDER BY id')]
    tickets, notes = [], []
    for back in range(400):
        day = (today - timedelta(days=back)).strftime('%Y%m%d')
        for branch in branches:
            for _ in range(rnd.randint(15, 40)):
                net = round(rnd.uniform(5, 120), 2)
                tax = round(net * 0.1, 2)
                tickets.append((branch, day, rnd.randint(8, 22), rnd.randint(1, 6), net, tax,
                                round(net + tax, 2), rnd.choice(CATEGORIES), rnd.choice(PAYMENTS),
                                1 if rnd.random() < 0.05 else 0))
            if back < 90:
                for _ in range(rnd.randint(0, 3)):
                    group_id, group, type_id, kind, picture = rnd.choice(NOTIFICATION_TYPES)
                    notes.append((1, branch, day, group_id, group, type_id, kind, picture, rnd.randint(0, 1),
                                  '%s at branch %d, ticket %d' % (kind, branch, rnd.randint(1000, 9999))))
    db.executemany('INSERT INTO tickets (branch_id, day, hour, customers, net, tax, tendered, category,'
                   ' payment, voided) VALUES (?,?,?,?,?,?,?,?,?,?)', tickets)
    db.executemany('INSERT INTO notifications (user_id, branch_id, day, group_id, group_name, type_id,'
                   ' type_name, picture, status, text) VALUES (?,?,?,?,?,?,?,?,?,?)', notes)
    db.commit()
    return db


class Backend:
    def __init__(self, db):
        self.db = db

    def call(self, path, form, authorization):
        action = path.rstrip('/').rsplit('/', 1)[-1]
        if action == 'login':
            return self.login(form)
        user = self.user_of(authorization)
        if action == 'user':
            return self.change_password(user, form)
        if action == 'read':
            return self.read(user, form)
        raise Failure(404, {'message': 'Unknown call.'})

    def login(self, form):
        row = self.db.execute('SELECT id, name, currency_mask, secondary_mask, number_format FROM users'
                              ' WHERE email = ? AND password = ?',
                              (form.get('email', ''), form.get('password', ''))).fetchone()
        if row is None:
            raise Failure(401, {'status': 'fail', 'message': 'Invalid credentials.'})
        token = secrets.token_hex(16)
        self.db.execute('INSERT INTO tokens VALUES (?, ?, ?)', (token, row[0], time.time()))
        self.db.commit()
        return {'status': 'ok', 'token': token, 'user_name': row[1], 'default_currency_mask_format': row[2],
                'secondary_currency_mask_format': row[3], 'number_format': row[4]}

    def user_of(self, authorization):
        token = authorization[len('Bearer '):] if authorization.startswith('Bearer ') else ''
        lifetime = float(self.setting('token.lifetime.seconds'))
        row = self.db.execute('SELECT user_id FROM tokens WHERE token = ? AND created > ?',
                              (token, time.time() - lifetime)).fetchone()
        if row is None:
            raise Failure(401, {'status': 'fail', 'message': 'Token is Expired'})
        return row[0]

    def setting(self, key):
        row = self.db.execute('SELECT stringvalue FROM settings WHERE id = ?', (key,)).fetchone()
        return row[0] if row else None

    def change_password(self, user, form):
        changed = self.db.execute('UPDATE users SET password = ? WHERE id = ? AND password = ?',
                                  (form.get('newPassword', ''), user, form.get('oldPassword', ''))).rowcount
        self.db.commit()
        if not changed:
            return {'status': 'fail', 'message': 'Old password is not valid.'}
        return {'status': 'ok'}

    def read(self, user, form):
        endpoint = form.get('Endpoint', '')
        filters = json.loads(form['FilterData']) if form.get('FilterData', '').strip() else {}
        if endpoint == 'getUserBranches':
            return ok([{'RESTID': str(r[0]), 'DESCRIPT': r[1], 'DEFAULT_CURRENCY_CODE': r[2],
                        'SECONDARY_CURRENCY_CODE': r[3], 'SECONDARY_TO_DEFAULT_CURRENCY_CONVERSION': r[4]}
                       for r in self.db.execute('SELECT id, descript, currency, secondary_currency, conversion'
                                                ' FROM branches WHERE user_id = ? ORDER BY id', (user,))])
        if endpoint == 'getAppSettings':
            value = self.setting(filters.get('SETTINGID', ''))
            return ok([] if value is None else [{'SETTINGID': filters['SETTINGID'], 'STRINGVALUE': value}])
        if endpoint == 'getUserReports':
            return self.user_reports()
        if endpoint == 'getNotifications':
            return self.notifications(user, filters)
        branches = self.branches(user, filters.get('RESTID'))
        if endpoint == 'getDayJournal':
            return self.day_journal(branches[0], filters.get('Date', ''))
        first, last = (filters['Date'], filters['Date']) if 'Date' in filters else \
            (filters.get('FromDate', ''), filters.get('ToDate', ''))
        if endpoint == 'getSalesTotal':
            total = sum(self.sums(branches, first, last, "'total'").values())
            return ok([{'V': round(total, 2)}])
        if endpoint == 'getSalesByCategory':
            return ok(rows(self.sums(branches, first, last, 'category')))
        if endpoint == 'getSalesByHour':
            return ok(rows(self.sums(branches, first, last, "printf('%02d:00', hour)")))
        if endpoint == 'getPaymentsByBranch':
            return ok([{'BRANCH': self.name(b), 'DATA': rows(self.sums([b], first, last, 'payment', 'tendered'))}
                       for b in branches])
        raise Failure(404, {'STATUS': 'fail', 'MESSAGE': 'Unknown endpoint.'})

    def branches(self, user, restid):
        wanted = restid if isinstance(restid, list) else [restid]
        found = [r[0] for r in self.db.execute('SELECT id FROM branches WHERE user_id = ? ORDER BY id', (user,))
                 if str(r[0]) in [str(w) for w in wanted]]
        if not found:
            raise Failure(404, {'STATUS': 'fail', 'MESSAGE': 'Data not available.'})
        return found

    def name(self, branch):
        return self.db.execute('SELECT descript FROM branches WHERE id = ?', (branch,)).fetchone()[0]

    def sums(self, branches, first, last, key, value='net'):
        # key and value are column expressions chosen by read(), never taken from the request.
        marks = ','.join('?' * len(branches))
        return dict(self.db.execute(
            'SELECT %s, SUM(%s) FROM tickets WHERE voided = 0 AND branch_id IN (%s) AND day BETWEEN ? AND ?'
            ' GROUP BY 1 ORDER BY 2 DESC' % (key, value, marks), (*branches, first, last)).fetchall())

    def day_journal(self, branch, day):
        count, customers, net, tendered = self.db.execute(
            'SELECT COUNT(*), SUM(customers), SUM(net), SUM(tendered) FROM tickets'
            ' WHERE branch_id = ? AND day = ? AND voided = 0', (branch, day)).fetchone()
        voids, voided = self.db.execute('SELECT COUNT(*), COALESCE(SUM(net), 0) FROM tickets'
                                        ' WHERE branch_id = ? AND day = ? AND voided = 1', (branch, day)).fetchone()
        if not count:
            raise Failure(404, {'STATUS': 'fail', 'MESSAGE': 'Data not available.', 'DATA': []})
        best = next(iter(self.sums([branch], day, day, 'category')))
        values = [('Total Sales Tax Excluded', '%.2f' % net, 'money'), ('Tendered Total', '%.2f' % tendered, 'money'),
                  ('No. of Tickets', str(count), 'number'), ('No. of Customers', str(customers), 'number'),
                  ('Voided Tickets', '[%d]%.2f' % (voids, voided), 'count/value'), ('Best Category', best, 'string')]
        return ok([{'ROWNUMBER': i + 1, 'DESCRIPTION': d, 'VALUE': v, 'Type': t} for i, (d, v, t) in enumerate(values)])

    def user_reports(self):
        categories = {}
        for r in self.db.execute('SELECT id, category, icon, name, description, viewtypes, endpoint, parameters,'
                                 ' dimension FROM reports ORDER BY id'):
            categories.setdefault(r[1], []).append({
                'reportid': r[0], 'reporticon': r[2], 'reportname': r[3], 'reportdescription': r[4],
                'viewtypes': json.loads(r[5]), 'endpoint': r[6], 'parameters': json.loads(r[7]),
                'datadimension': r[8], 'datadescriptkey': 'D', 'datavaluekey': 'V',
                'd3descriptkey': 'BRANCH', 'd3datakey': 'DATA'})
        return {'STATUS': 'ok', 'categories': [{'catname': c, 'reports': r} for c, r in categories.items()]}

    def notifications(self, user, filters):
        groups = {}
        for r in self.db.execute('SELECT id, user_id, branch_id, status, text, group_id, group_name, type_id,'
                                 ' type_name, picture FROM notifications WHERE user_id = ? AND branch_id = ?'
                                 ' AND day BETWEEN ? AND ? ORDER BY group_id, type_id, day DESC, id',
                                 (user, str(filters.get('RESTID', '')), filters.get('FromDate', ''),
                                  filters.get('ToDate', ''))):
            group = groups.setdefault(r[5], {'NOTIFGROUPID': r[5], 'NOTIFGROUP': r[6], 'NOTIFICATIONTYPES': {}})
            kind = group['NOTIFICATIONTYPES'].setdefault(r[7], {'NOTIFTYPEID': r[7], 'NOTIFTYPE': r[8],
                                                                 'NOTIFPICTURE': r[9], 'NOTIFICATIONS': []})
            kind['NOTIFICATIONS'].append({'NOTIFID': r[0], 'NOTIFUSERID': r[1], 'NOTIFBRANCHID': r[2],
                                          'NOTIFSTATUS': r[3], 'NOTIFTEXT': r[4]})
        for group in groups.values():
            group['NOTIFICATIONTYPES'] = list(group['NOTIFICATIONTYPES'].values())
        return {'MESSAGE': '', 'STATUS': 'ok', 'DATA': {'NOTIFICATIONGROUPS': list(groups.values())}}


def ok(data):
    return {'STATUS': 'ok', 'MESSAGE': '', 'DATA': data}


def rows(sums):
    return [{'D': d, 'V': round(v, 2)} for d, v in sums.items()]


def handler_for(backend):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            length = int(self.headers.get('Content-Length') or 0)
            form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode('utf-8'),
                                                 keep_blank_values=True).items()}
            try:
                code, body = 200, backend.call(self.path, form, self.headers.get('Authorization', ''))
            except Failure as failure:
                code, body = failure.code, failure.body
            except (ValueError, KeyError) as error:
                code, body = 400, {'STATUS': 'fail', 'MESSAGE': 'Bad request: %s' % error}
            data = json.dumps(body).encode('utf-8')
            self.send_response(code)
            self.send_header('Content-Type', 'application/json')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def log_message(self, fmt, *args):
            pass
    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument('--port', type=int, default=8711)
    args = parser.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), handler_for(Backend(open_store())))
    print('Back-end stand-in on http://127.0.0.1:%d/public/api/ since %s' % (args.port, datetime.now()), flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
